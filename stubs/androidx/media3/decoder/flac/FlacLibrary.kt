// Stand-in for media3's FLAC decoder extension (androidx.media3:media3-decoder-flac, not served by any
// registry here): its native library is never present, so FLAC falls back to media3's own extractor.
package androidx.media3.decoder.flac

object FlacLibrary {
    @JvmStatic
    fun isAvailable(): Boolean = false
}
