// Stand-in for UMP's OnConsentInfoUpdateSuccessListener (not served here).
package h7;

public interface d_2 {
    void a();
}
