/*
 * Stand-in for loading the native library jniQPhone (libjniQPhone.so) under the Robolectric host:
 * PhoneMgr's static initializer only calls System.loadLibrary("jniQPhone"), and the library's
 * natives are served by ShadowQPhoneLibJNI, so nothing is loaded.
 */
package stubs.jniqphone;

import com.daldeno.phone.mgr.PhoneMgr;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = PhoneMgr.class, isInAndroidSdk = false)
public class ShadowPhoneMgr {

    @Implementation
    protected static void __staticInitializer__() {
    }
}
