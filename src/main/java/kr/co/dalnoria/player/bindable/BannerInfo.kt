/*
 * Wraps one banner image for data binding. Equality and hash are built from the image object plus
 * its img and url.
 */
package kr.co.dalnoria.player.bindable

import androidx.databinding.BaseObservable
import kr.co.dalnoria.player.http.model.ConfigAppResponse

/** 배너 */
class BannerInfo(
    var bannerImage: ConfigAppResponse.Banner.Android.BannerImage
) : BaseObservable() {
    /**
     * The img and url checks run after the whole-object check, so they only decide the result when
     * that object's own equality ignores those fields.
     */
    override fun equals(other: Any?) : Boolean {
        if (this === other) return true
        if (other?.javaClass != BannerInfo::class.java) return false
        other as BannerInfo

        if (this.bannerImage != other.bannerImage) {
            return false
        }
        if (this.bannerImage.img != other.bannerImage.img) {
            return false
        }
        if (this.bannerImage.url != other.bannerImage.url) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = bannerImage.hashCode()
        result = 31 * result + bannerImage.img.hashCode()
        result = 31 * result + bannerImage.url.hashCode()
        return result
    }
}
