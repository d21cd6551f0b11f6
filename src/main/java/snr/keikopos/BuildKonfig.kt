/*
 * Holds the app's version name and numeric version code as constants.
 */
package snr.keikopos

object BuildKonfig {
    val APP_VERSION = "5.1.1"
    val VERSION_CODE = 511
}
