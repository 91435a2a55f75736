/*
 * Binds one row of a pick list: nickname, avatar, count text, check icon, lock, quality badge,
 * anniversary animation and click actions. Each setter stores its variable, ORs one bit into
 * mDirtyFlags and requests a rebind. The pick info and edit type are also registered in observer
 * slots 0 and 2, so their later changes raise bits through onFieldChange. executeBindings takes
 * and clears the bits, computes values only for the groups whose masks match, and then writes each
 * view under the same mask. Bit 0x8000, set by invalidateAll, is in every mask, so a full
 * invalidation refreshes every view.
 */
package app.databinding

import adapters.TextBindingAdapter
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieAnimationView
import kr.co.dalnoria.player.bindable.LivePickInfo
import kr.co.dalnoria.player.utility.BindingAdapters
import kr.co.dalnoria.player.view.adapter.PickAdapter
import kr.co.dalnoria.player.view.fragments.main.PickFragment
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R
import util.ResourceUtils

/**
 * The base class receives the nine mapped slots it exposes. The remaining slots 0, 4, 5, 7 and 13
 * are kept as the fields below.
 */
class PickItemBinding private constructor(
  bindingComponent: DataBindingComponent?,
  root: View,
  bindings: Array<Any?>
) : PickBinding(
  bindingComponent, root,
  bindings[12] as TextView,
  bindings[3] as ImageView,
  bindings[2] as ImageView,
  bindings[1] as LinearLayout,
  bindings[9] as TextView,
  bindings[8] as ConstraintLayout,
  bindings[10] as ImageView,
  bindings[6] as ImageView,
  bindings[11] as LinearLayout
) {
  var primaryClickListener: PrimaryClickListener? = null

  var secondaryClickListener: SecondaryClickListener? = null

  /**
   * Low bits: 0x1 pick info set, 0x2 slot-1 change, 0x4 edit type, 0x8 adapter, 0x10 selected,
   * 0x20 view type, 0x40 keyword. Bits 0x80 to 0x4000 mark single pick-info fields, and 0x8000
   * marks a full invalidation. Higher bits are ORed in during executeBindings to record which
   * branch was taken.
   */
  var mDirtyFlags: Long = -1L

  val rootLayout: ConstraintLayout

  val thumbnail: ImageView

  val viewAnimationContainer: ConstraintLayout

  val viewAnimation: LottieAnimationView

  val qualityBadge: ImageView

  constructor(bindingComponent: DataBindingComponent?, root: View) : this(
    bindingComponent, root,
    ViewDataBinding.mapBindings(bindingComponent, root, 14, null, null)
  )

  init {
    this.titleView.setTag(null)
    this.imageView.setTag(null)
    this.checkIcon.setTag(null)
    this.infoLayout.setTag(null)
    this.countView.setTag(null)
    this.cardLayout.setTag(null)
    this.thumbIcon.setTag(null)
    this.lockIcon.setTag(null)
    this.rootLayout = bindings[0] as ConstraintLayout
    this.rootLayout.setTag(null)
    this.thumbnail = bindings[13] as ImageView
    this.thumbnail.setTag(null)
    this.viewAnimationContainer = bindings[4] as ConstraintLayout
    this.viewAnimationContainer.setTag(null)
    this.viewAnimation = bindings[5] as LottieAnimationView
    this.viewAnimation.setTag(null)
    this.qualityBadge = bindings[7] as ImageView
    this.qualityBadge.setTag(null)
    this.footerLayout.setTag(null)
    setRootTag(root)
    invalidateAll()
  }

  override fun setEditType(EditType: ObservableField<PickFragment.EditType>?) {
    // Slot 2 watches the ObservableField itself, so a later set() on it raises 0x4 through
    // onFieldChange without this setter running again.
    updateRegistration(2, EditType)
    this.mEditType = EditType
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x4L
    }
    notifyPropertyChanged(BR.editType)
    super.requestRebind()
  }

  override fun setPickInfo(PickInfo: LivePickInfo?) {
    // Registering in slot 0 routes the pick info's property changes to updatePickInfoFlags, which
    // raises only the bit for the changed field.
    updateRegistration(0, PickInfo)
    this.mPickInfo = PickInfo
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
    }
    notifyPropertyChanged(BR.info)
    super.requestRebind()
  }

  override fun setSelected(Selected: Boolean) {
    this.mSelected = Selected
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x10L
    }
    notifyPropertyChanged(BR.isActivated)
    super.requestRebind()
  }

  override fun setAdapter(Adapter: PickAdapter.PickActions?) {
    this.mAdapter = Adapter
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x8L
    }
    notifyPropertyChanged(BR.presenter)
    super.requestRebind()
  }

  public override fun executeBindings() {
    var dirtyFlags: Long = 0L
    // The snapshot and reset happen under the same lock the setters use, so no bit raised during
    // binding is lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0L
    }
    val Adapter: PickAdapter.PickActions? = mAdapter
    val Selected: Boolean = mSelected
    var PickInfo: LivePickInfo? = mPickInfo
    val ViewType: PickFragment.ViewType? = mViewType
    val Keyword: String? = mKeyword
    val EditType: ObservableField<PickFragment.EditType>? = mEditType
    var adapterOnRemoveListener: PrimaryClickListener? = null
    var adapterOnClickListener: SecondaryClickListener? = null
    // Both listeners are created once and then only retargeted. With a null adapter, both stay
    // null and the handlers are cleared further down.
    if ((dirtyFlags and 0x8008L) != 0L && Adapter != null) {
      var removeListener = primaryClickListener
      if (removeListener == null) {
        removeListener = PrimaryClickListener()
        primaryClickListener = removeListener
      }
      removeListener.value = Adapter
      adapterOnRemoveListener = removeListener
      var clickListener = secondaryClickListener
      if (clickListener == null) {
        clickListener = SecondaryClickListener()
        secondaryClickListener = clickListener
      }
      clickListener.value = Adapter
      adapterOnClickListener = clickListener
    }

    val selectedFlags = dirtyFlags and 0x8010L
    var checkIconDrawable: Drawable? = null
    // The check icon depends only on the selected flag and a full invalidation: true loads
    // check_on, false loads check_off.
    if (selectedFlags != 0L) {
      if (selectedFlags != 0L) {
        dirtyFlags = dirtyFlags or if (Selected) 0x200000000L else 0x100000000L
      }
      checkIconDrawable = ResourceUtils.getDrawable(checkIcon.context, if (Selected) R.drawable.check_on else R.drawable.check_off)
    }

    var thumbIconVisibility = 0
    var imageViewVisibility = 0
    var pickInfoUserNick: String? = null
    var pickSelected = false
    var isPickInfoMediaLiveTypeNotNull = false
    var pickInfoMediaLiveType: String? = null
    var pickInfoMediaIvsThumbnail: String? = null
    var qualityBadgeVisibility = 0
    var animationPath: String? = null
    var animationContainerVisibility = 0
    // 0xffe3 covers every pick-info, slot-1, view-type and keyword bit plus 0x8000. If none of
    // them is set, this whole group of computations is skipped.
    if ((dirtyFlags and 0xffe3L) != 0L) {
      if ((dirtyFlags and 0xa001L) != 0L && PickInfo != null) {
        pickInfoUserNick = PickInfo.info.userNick
      }

      val anniFlags = dirtyFlags and 0x8201L
      if (anniFlags != 0L) {
        if (PickInfo != null) {
          // Lottie asset for the broadcaster's anniversary, if any
          animationPath = when (PickInfo.info.media?.bjAnni?.type) {
            "signature" -> "signatureDay/data.json"
            "start" -> {
              if (PickInfo.info.media?.bjAnni?.unit == "year") {
                "year/" + PickInfo.info.media?.bjAnni?.days + "/data.json"
              } else {
                "day/" + PickInfo.info.media?.bjAnni?.days + "day/data.json"
              }
            }
            "birth" -> "birthday/data.json"
            else -> null
          }
        }
        val hasAnimation = animationPath != null
        if (anniFlags != 0L) {
          dirtyFlags = dirtyFlags or if (hasAnimation) 0x8000000000L else 0x4000000000L
        }
        animationContainerVisibility = if (hasAnimation) View.VISIBLE else View.GONE
      }

      val userImgFlags = dirtyFlags and 0x8081L
      if (userImgFlags != 0L) {
        // The view is hidden only when userImg is exactly empty. A null pick info or null image
        // also differs from the empty string, so the view stays visible.
        val pickInfoInfoImgNotNull = PickInfo?.info?.userImg != ""
        if (userImgFlags != 0L) {
          dirtyFlags = dirtyFlags or if (pickInfoInfoImgNotNull) 0x200000L else 0x100000L
        }
        imageViewVisibility = if (pickInfoInfoImgNotNull) View.VISIBLE else View.GONE
      }

      val liveTypeFlags = dirtyFlags and 0x8401L
      if (liveTypeFlags != 0L) {
        // Both the live type and its null check are kept, because the lock icon logic later needs
        // each of them.
        pickInfoMediaLiveType = PickInfo?.info?.media?.liveType
        isPickInfoMediaLiveTypeNotNull = pickInfoMediaLiveType != null
        if (liveTypeFlags != 0L) {
          if (isPickInfoMediaLiveTypeNotNull) {
            dirtyFlags = dirtyFlags or 0x800000000L
          }
          else {
            dirtyFlags = dirtyFlags or 0x400000000L
          }
        }
      }

      val qualityFlags = dirtyFlags and 0x8801L
      if (qualityFlags != 0L) {
        // safeUnbox turns a missing quality into 0, so the badge shows only for an actual 1080.
        val isQuality1080 = ViewDataBinding.safeUnbox(PickInfo?.info?.media?.quality) == 1080
        if (qualityFlags != 0L) {
          dirtyFlags = dirtyFlags or if (isQuality1080) 0x8000000L else 0x4000000L
        }
        qualityBadgeVisibility = if (isQuality1080) View.VISIBLE else View.GONE
      }

      if ((dirtyFlags and 0xc001L) != 0L && PickInfo != null) {
        // A missing thumbnail becomes an empty string rather than null before it reaches the image
        // loader.
        pickInfoMediaIvsThumbnail = PickInfo.info.media?.ivsThumbnail ?: ""
      }

      if ((dirtyFlags and 0x8163L) != 0L) {
        // A null pick info counts as not selected. This value feeds the avatar keyword and the
        // slot-1 registration below.
        pickSelected = PickInfo?.selected ?: false
        if ((dirtyFlags and 0x8141L) != 0L) {
          dirtyFlags = dirtyFlags or if (pickSelected) 0x2000000L else 0x1000000L
        }
        if ((dirtyFlags and 0x8123L) != 0L) {
          dirtyFlags = dirtyFlags or if (pickSelected) 0x80000000L else 0x40000000L
        }
      }

      val rankFlags = dirtyFlags and 0x9001L
      if (rankFlags != 0L) {
        // Only rank 1 shows the thumb icon. A null pick info or any other rank hides it.
        val pickInfoInfoRankEq1 = PickInfo != null && PickInfo.info.rank == 1
        if (rankFlags != 0L) {
          dirtyFlags = dirtyFlags or if (pickInfoInfoRankEq1) 0x2000000000L else 0x1000000000L
        }
        thumbIconVisibility = if (pickInfoInfoRankEq1) View.VISIBLE else View.GONE
      }
    }

    var colorFromResourceColorBlackColor777777 = 0
    var cardLayoutVisibilityViewTypeBOOKMARK = 0
    // The first mask includes 0x20, so the second test is what decides. Example: setViewType alone
    // raises 0x20, which recomputes the title color and the card visibility.
    if ((dirtyFlags and 0x8123L) != 0L && (dirtyFlags and 0x8020L) != 0L) {
      val viewTypeFlags = dirtyFlags and 0x8020L
      val viewTypeBOOKMARK = ViewType == PickFragment.ViewType.BOOKMARK
      if (viewTypeFlags != 0L) {
        dirtyFlags = dirtyFlags or if (viewTypeBOOKMARK) 0x20000000L else 0x10000000L
      }
      if ((dirtyFlags and 0x8020L) != 0L) {
        dirtyFlags = dirtyFlags or if (viewTypeBOOKMARK) 0x20000L else 0x10000L
      }
      // BOOKMARK rows get a black title and no card. Every other type, including a null view type,
      // gets color_777777 and a visible card.
      colorFromResourceColorBlackColor777777 = ViewDataBinding.getColorFromResource(
        titleView, if (viewTypeBOOKMARK) R.color.colorBlack else R.color.color_777777)
      cardLayoutVisibilityViewTypeBOOKMARK = if (viewTypeBOOKMARK) View.GONE else View.VISIBLE
    }

    val editTypeFlags = dirtyFlags and 0x8004L
    var infoLayoutVisibilityEditTypeGetOn = 0
    if (editTypeFlags != 0L) {
      // A null ObservableField, or one holding anything but ON, hides the info layout.
      val isEditOn = EditType?.get() == PickFragment.EditType.ON
      if (editTypeFlags != 0L) {
        dirtyFlags = dirtyFlags or if (isEditOn) 0x80000L else 0x40000L
      }
      infoLayoutVisibilityEditTypeGetOn = if (isEditOn) View.VISIBLE else View.GONE
    }

    // Slot 1 observes the pick info only while it is not marked selected
    if ((dirtyFlags and 0x8123L) != 0L) {
      // Clearing PickInfo here also changes the count text below: a selected pick takes the
      // PickInfo == null branch there.
      if (pickSelected) {
        PickInfo = null
      }
      updateRegistration(1, PickInfo)
    } else {
      PickInfo = null
    }

    var pickInfoMediaLiveTypeNotEmpty = false
    if ((dirtyFlags and 0x800000000L) != 0L) {
      // The live-type bit is raised only when the live type is non-null, so this test reduces to
      // whether the string is non-empty.
      pickInfoMediaLiveTypeNotEmpty = !(pickInfoMediaLiveType?.isEmpty() ?: false)
    }
    // The avatar keyword is passed only for an unselected pick. A selected pick, or an untouched
    // mask, passes null to the loader.
    val pickInfoSelectedKeyword = if ((dirtyFlags and 0x8141L) != 0L) (if (pickSelected) null else Keyword) else null
    val lockFlags = dirtyFlags and 0x8401L
    var lockIconVisible = 0
    if (lockFlags != 0L) {
      // The lock shows only for a non-null, non-empty live type. For example, "" and null both
      // give GONE.
      if (!isPickInfoMediaLiveTypeNotNull) {
        pickInfoMediaLiveTypeNotEmpty = false
      }
      if (lockFlags != 0L) {
        dirtyFlags = dirtyFlags or if (pickInfoMediaLiveTypeNotEmpty) 0x800000L else 0x400000L
      }
      lockIconVisible = if (pickInfoMediaLiveTypeNotEmpty) View.VISIBLE else View.GONE
    }

    if ((dirtyFlags and 0xa001L) != 0L) {
      TextBindingAdapter.setText(this.titleView, pickInfoUserNick)
    }
    if ((dirtyFlags and 0x8020L) != 0L) {
      titleView.setTextColor(colorFromResourceColorBlackColor777777)
      cardLayout.setVisibility(cardLayoutVisibilityViewTypeBOOKMARK)
    }
    if ((dirtyFlags and 0x8081L) != 0L) {
      imageView.setVisibility(imageViewVisibility)
    }
    if ((dirtyFlags and 0x8141L) != 0L) {
      BindingAdapters.loadImageWithTransforms(imageView, pickInfoSelectedKeyword, 5, R.drawable.anonymous_person, R.drawable.anonymous_person, 0, false)
    }
    if ((dirtyFlags and 0x8010L) != 0L) {
      checkIcon.setImageDrawable(checkIconDrawable)
    }
    if ((dirtyFlags and 0x8004L) != 0L) {
      infoLayout.setVisibility(infoLayoutVisibilityEditTypeGetOn)
    }
    if ((dirtyFlags and 0x8123L) != 0L) {
      // Title text depends on the list type; a missing pick info means the entry is blocked
      if (PickInfo == null) {
        this.countView.setText("\ucc28\ub2e8\ub418\uc5c8\uc2b5\ub2c8\ub2e4.")
      } else {
        // FAN uses one label for rank 1 and a rank-numbered label otherwise. GIFT formats
        // giftHeart with COUNT_FORMAT, WATCH prints dateTime with DATE_FORMAT, and any other view
        // type shows the nickname.
        when (ViewType) {
          PickFragment.ViewType.FAN -> {
            if (PickInfo.info.rank == 1) {
              this.countView.setText("\ud32c\ud074\ub7fd \ud68c\uc7a5")
            } else {
              this.countView.setText("\uc5f4\ud608\ud32c " + PickInfo.info.rank + " \uc704")
            }
          }
          PickFragment.ViewType.GIFT -> {
            this.countView.setText(LivePickInfo.COUNT_FORMAT.format(PickInfo.giftHeart) + " \uac1c")
          }
          PickFragment.ViewType.WATCH -> {
            this.countView.setText(LivePickInfo.DATE_FORMAT.print(PickInfo.info.dateTime))
          }
          else -> {
            this.countView.setText(PickInfo.info.userNick)
          }
        }
      }
    }
    if ((dirtyFlags and 0x9001L) != 0L) {
      thumbIcon.setVisibility(thumbIconVisibility)
    }
    if ((dirtyFlags and 0x8401L) != 0L) {
      lockIcon.setVisibility(lockIconVisible)
    }
    if ((dirtyFlags and 0x8008L) != 0L) {
      // A tap on the row calls onClick, and a tap on the footer calls onRemove. Both go to the
      // same adapter actions.
      BindingAdapters.setClickListener(this.rootLayout, adapterOnClickListener, null)
      BindingAdapters.setClickListener(this.footerLayout, adapterOnRemoveListener, null)
    }
    if ((dirtyFlags and 0xc001L) != 0L) {
      // The thumbnail reloads when the pick info is replaced, when field bit 0x4000 changes, or on
      // a full invalidation.
      BindingAdapters.loadImageWith(thumbnail, pickInfoMediaIvsThumbnail, 0, 0, null, true)
    }
    if ((dirtyFlags and 0x8201L) != 0L) {
      this.viewAnimationContainer.setVisibility(animationContainerVisibility)
      BindingAdapters.setAnimationAsset(viewAnimation, animationPath)
    }
    if ((dirtyFlags and 0x8801L) != 0L) {
      qualityBadge.setVisibility(qualityBadgeVisibility)
    }
  }

  override fun setKeyword(Keyword: String?) {
    this.mKeyword = Keyword
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x40L
    }
    notifyPropertyChanged(BR.thumbUrl)
    super.requestRebind()
  }

  override fun setViewType(ViewType: PickFragment.ViewType?) {
    this.mViewType = ViewType
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x20L
    }
    notifyPropertyChanged(BR.viewType)
    super.requestRebind()
  }

  /**
   * Each known field id maps to one bit. Id 0 stands for the whole object and raises 0x1, which
   * recomputes everything that depends on the pick info. An unknown id returns false, so no rebind
   * follows.
   */
  fun updatePickInfoFlags(PickInfoFieldId: Int): Boolean {
    if (PickInfoFieldId == 0) {
        synchronized(this) {
              mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
    }
    if (PickInfoFieldId == 525) {
        synchronized(this) {
              mDirtyFlags = mDirtyFlags or 0x80L
        }
        return true
    }
    if (PickInfoFieldId == 36) {
        synchronized(this) {
              mDirtyFlags = mDirtyFlags or 0x100L
        }
        return true
    }
    if (PickInfoFieldId == 15) {
        synchronized(this) {
              mDirtyFlags = mDirtyFlags or 0x200L
        }
        return true
    }
    if (PickInfoFieldId == 277) {
        synchronized(this) {
              mDirtyFlags = mDirtyFlags or 0x400L
        }
        return true
    }
    if (PickInfoFieldId == 408) {
        synchronized(this) {
              mDirtyFlags = mDirtyFlags or 0x800L
        }
        return true
    }
    if (PickInfoFieldId == 411) {
        synchronized(this) {
              mDirtyFlags = mDirtyFlags or 0x1000L
        }
        return true
    }
    if (PickInfoFieldId == 528) {
        synchronized(this) {
              mDirtyFlags = mDirtyFlags or 0x2000L
        }
        return true
    }
    if (PickInfoFieldId == 252) {
        synchronized(this) {
              mDirtyFlags = mDirtyFlags or 0x4000L
        }
        return true
    }
    return false
  }

  override fun hasPendingBindings(): Boolean {
      synchronized(this) {
          if (mDirtyFlags != 0L) {
              return true
          }
      }
      return false
  }

  /**
   * Slot 1 reacts only to field id 0. It raises 0x2, which refreshes the title color, card
   * visibility and count text through mask 0x8123.
   */
  fun onChangePickInfo(fieldId: Int): Boolean {
    if (fieldId == 0) {
        synchronized(this) {
              mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
    }
    return false
  }

  override fun invalidateAll() {
    synchronized(this) {
          // This assigns rather than ORs, so earlier pending bits are dropped, but every mask
          // still matches through 0x8000.
          mDirtyFlags = 0x8000L
    }
    requestRebind()
  }

  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    // Slot numbers follow the updateRegistration calls: 0 is the pick info from setPickInfo, 1 is
    // the pick info registered during binding, and 2 is the edit type.
    when (localFieldId) {
        0 -> {
            return updatePickInfoFlags(fieldId)
        }
        1 -> {
            return onChangePickInfo(fieldId)
        }
        2 -> {
            if (fieldId == 0) {
                synchronized(this) {
                      mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
            return false
        }
    }
    return false
  }

  /**
   * The ids match those passed to notifyPropertyChanged in each setter. The value for id
   * BR.isActivated must be non-null, because the cast to Boolean fails on null.
   */
  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    // Any id not listed returns false and leaves all stored variables unchanged.
    var variableSet = true
    if (BR.presenter == variableId) {
          setAdapter(variable as PickAdapter.PickActions?)
    }
    else if (BR.isActivated == variableId) {
          setSelected(variable as Boolean)
    }
    else if (BR.info == variableId) {
          setPickInfo(variable as LivePickInfo?)
    }
    else if (BR.viewType == variableId) {
          setViewType(variable as PickFragment.ViewType?)
    }
    else if (BR.thumbUrl == variableId) {
          setKeyword(variable as String?)
    }
    else if (BR.editType == variableId) {
          setEditType(variable as ObservableField<PickFragment.EditType>?)
    }
    else {
      variableSet = false
    }
    return variableSet
  }

  class PrimaryClickListener : View.OnClickListener {
      var value: PickAdapter.PickActions? = null

      override fun onClick(arg0: View) {
          // Attached to the footer layout, this forwards the tap to the adapter's remove action.
          value!!.onRemove()
      }
  }

  class SecondaryClickListener : View.OnClickListener {
      var value: PickAdapter.PickActions? = null

      override fun onClick(arg0: View) {
          // Attached to the root layout, this forwards the tap to the adapter's click action.
          value!!.onClick()
      }
  }
}
