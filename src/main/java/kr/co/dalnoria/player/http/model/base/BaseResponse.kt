/*
 * Common response body for API calls: Jackson fills result, errorData and message from JSON, and
 * the Parcelable code lets the object be written to and rebuilt from an Android Parcel. Parcel
 * data goes out as a result int, a 0/1 presence flag, the nested ErrorData fields if present, then
 * message. The reading constructors must consume them in that same order.
 */
package kr.co.dalnoria.player.http.model.base

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter
import com.fasterxml.jackson.annotation.Nulls

import org.joda.time.DateTime

/**
 * 공통 응답부
 */
open class BaseResponse(
    @JsonProperty("result") val result : Boolean = false,
    @JsonProperty("errorData") val errorData: ErrorData? = null,
    @JsonProperty("message") val message : String? = null
) : Parcelable  {

    /**
     * Any nonzero int reads back as true, which matches the 1 written for true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt().run { if(this == 0) null else ErrorData.CREATOR.createFromParcel(parcel) },
        parcel.readString()
        ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: result true, errorData null and message "ok" write 1, then 0, then "ok".
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (result) 1 else 0)
        errorData.run {
            if (this == null) {
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                this.writeToParcel(parcel, flags)
            }
        }

        parcel.writeString(message)
    }

   /**
    * Nulls.AS_EMPTY turns a JSON null into the field's empty value, so the String fields become
    * empty strings instead of null.
    */
   data class ErrorData(
        @JsonSetter(nulls = Nulls.AS_EMPTY)
        @JsonProperty("code") val code: String = "",
       @JsonSetter(nulls = Nulls.AS_EMPTY)
        @JsonProperty("fanName") val fanName: String = "",
       @JsonSetter(nulls = Nulls.AS_EMPTY)
        @JsonProperty("coin") val coin: Long = 0,
       @JsonSetter(nulls = Nulls.AS_EMPTY)
        @JsonProperty("url") val url: String = "",
       @JsonSetter(nulls = Nulls.AS_EMPTY)
        @JsonProperty("idx") val idx: Long = 0,
        @JsonSetter(nulls = Nulls.AS_EMPTY)
        @JsonProperty("muteTime") val muteTime: DateTime? = null,
       @JsonSetter(nulls = Nulls.AS_EMPTY)
       @JsonProperty("paperingBlockTime") val paperingBlockTime:  DateTime? = null
    ) : Parcelable {
        /**
         * Reads fields in the order writeToParcel writes them. Both DateTime values come back
         * through Java serialization and may be null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readSerializable() as DateTime?,
            parcel.readSerializable() as DateTime?
           ) {
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(code)
            parcel.writeString(fanName)
            parcel.writeLong(coin)
            parcel.writeString(url)
            parcel.writeLong(idx)
            parcel.writeSerializable(muteTime)
            parcel.writeSerializable(paperingBlockTime)
        }

        companion object CREATOR : Parcelable.Creator<ErrorData> {
            override fun createFromParcel(parcel: Parcel): ErrorData {
                return ErrorData(parcel)
            }

            override fun newArray(size: Int): Array<ErrorData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Creator Android uses to rebuild a BaseResponse. newArray returns an array of the given size
     * filled with null.
     */
    companion object CREATOR : Parcelable.Creator<BaseResponse> {
        override fun createFromParcel(parcel: Parcel): BaseResponse {
            return BaseResponse(parcel)
        }

        override fun newArray(size: Int): Array<BaseResponse?> {
            return arrayOfNulls(size)
        }
    }
}
