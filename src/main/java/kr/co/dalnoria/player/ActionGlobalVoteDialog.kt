/*
 * Describes one navigation action to the vote dialog, which carries a VoteGetResponse and a
 * VOTETYPE. getArguments packs both into a Bundle under the keys "info" and "type", and the
 * destination reads them back under those keys. equals and hashCode compare both values, so two
 * actions with the same arguments are equal.
 */
package kr.co.dalnoria.player

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kr.co.dalnoria.player.http.model.VoteGetResponse
import kr.co.dalnoria.player.http.model.base.VOTETYPE
import kr.co.dalnoria.player.R

class ActionGlobalVoteDialog(

    val info: VoteGetResponse,
    val type: VOTETYPE
) : NavDirections {
    /**
     * This is the same id for every instance; only the Bundle differs between calls.
     */
    override fun getActionId(): Int = R.id.action_global_voteDialog

    override fun getArguments(): Bundle {
            val result = Bundle()
            // The check is made on the declared class, not on the runtime object, so the same
            // branch is taken on every call. Parcelable is tried before Serializable.
            if (Parcelable::class.java.isAssignableFrom(VoteGetResponse::class.java)) {
                result.putParcelable("info", this.info as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(VoteGetResponse::class.java)) {
                result.putSerializable("info", this.info as Serializable)
            } else {
                // This is reached only when the declared class implements neither interface, and
                // then every call throws.
                throw UnsupportedOperationException(VoteGetResponse::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(VOTETYPE::class.java)) {
                result.putParcelable("type", this.type as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(VOTETYPE::class.java)) {
                result.putSerializable("type", this.type as Serializable)
            } else {
                throw UnsupportedOperationException(VOTETYPE::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionGlobalVoteDialog) return false
        // This uses VoteGetResponse's own equals, so equality is only as deep as that class
        // defines it.
        if(this.info != other.info) return false
        return this.type == other.type

    }

    override fun hashCode(): Int {
        var result = info.hashCode()
        // Multiplying by 31 before adding mixes the two hashes in order, which keeps hashCode
        // consistent with equals over info and type.
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionGlobalVoteDialog(info=${info}, type=${type})"
    }
}
