/*
 * Carries the seven required arguments of the social sign-up screen and rebuilds them from a
 * Bundle. fromBundle reads each key in turn and throws IllegalArgumentException on the first one
 * that is missing, or on a string key that holds null. It then passes the values to the
 * constructor by name. hashCode and toString are overridden, while equals stays the generated one
 * that compares all seven properties.
 */
package kr.co.dalnoria.player.view.fragments.socialSignUp

import android.os.Bundle
import androidx.navigation.NavArgs

data class SocialSignUpFragmentArgs(
    val tokenSns: String,
    val token: String,
    val tokenType: String,
    val tokenExpire: Long,
    val snsCode: String,
    val saveId: Boolean,
    val autoLogin: Boolean,
): NavArgs {

    // Hash and text follow the navigation argument order, not the constructor order
    override fun hashCode(): Int {
        // Uses the standard 31-multiplier accumulation over all seven properties, the same ones
        // the generated equals compares, so equal instances always hash alike.
        var result = saveId.hashCode()
        result = 31 * result + autoLogin.hashCode()
        result = 31 * result + tokenSns.hashCode()
        result = 31 * result + token.hashCode()
        result = 31 * result + tokenExpire.hashCode()
        result = 31 * result + tokenType.hashCode()
        result = 31 * result + snsCode.hashCode()
        return result
    }

    override fun toString(): String =
        "SocialSignUpFragmentArgs(saveId=$saveId, autoLogin=$autoLogin, tokenSns=$tokenSns, token=$token, " +
            "tokenExpire=$tokenExpire, tokenType=$tokenType, snsCode=$snsCode)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SocialSignUpFragmentArgs {
            // The class loader is set before any read, so the Bundle has it when it unparcels its
            // contents.
            bundle.setClassLoader(SocialSignUpFragmentArgs::class.java.classLoader)
            // Booleans and the Long have no null form, so only presence is checked; without the
            // containsKey test, getBoolean would quietly return false for a missing key.
            val saveId = if (bundle.containsKey("saveId")) {
                bundle.getBoolean("saveId")
            } else throw IllegalArgumentException("Required argument \"saveId\" is missing and does not have an android:defaultValue")

            val autoLogin = if (bundle.containsKey("autoLogin")) {
                bundle.getBoolean("autoLogin")
            } else throw IllegalArgumentException("Required argument \"autoLogin\" is missing and does not have an android:defaultValue")

            // Each string is checked twice: an absent key and a key stored with a null value both
            // throw, with different messages.
            val tokenSns = if (bundle.containsKey("tokenSns")) {
                bundle.getString("tokenSns")
                    ?: throw IllegalArgumentException("Argument \"tokenSns\" is marked as non-null but was passed a null value.")
            } else throw IllegalArgumentException("Required argument \"tokenSns\" is missing and does not have an android:defaultValue")
            val token = if (bundle.containsKey("token")) {
                bundle.getString("token")
                    ?: throw IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.")
            } else throw IllegalArgumentException("Required argument \"token\" is missing and does not have an android:defaultValue")
            val tokenExpire = if (bundle.containsKey("tokenExpire")) {
                bundle.getLong("tokenExpire")
            } else throw IllegalArgumentException("Required argument \"tokenExpire\" is missing and does not have an android:defaultValue")
            val tokenType = if (bundle.containsKey("tokenType")) {
                bundle.getString("tokenType")
                    ?: throw IllegalArgumentException("Argument \"tokenType\" is marked as non-null but was passed a null value.")
            } else throw IllegalArgumentException("Required argument \"tokenType\" is missing and does not have an android:defaultValue")

            val snsCode = if (bundle.containsKey("snsCode")) {
                bundle.getString("snsCode")
                    ?: throw IllegalArgumentException("Argument \"snsCode\" is marked as non-null but was passed a null value.")
            } else throw IllegalArgumentException("Required argument \"snsCode\" is missing and does not have an android:defaultValue")

            // Named arguments bind each local to its property, whatever order the keys were read
            // in.
            return SocialSignUpFragmentArgs(
                tokenSns = tokenSns,
                token = token,
                tokenType = tokenType,
                tokenExpire = tokenExpire,
                snsCode = snsCode,
                saveId = saveId,
                autoLogin = autoLogin,
            )
        }
    }
}
