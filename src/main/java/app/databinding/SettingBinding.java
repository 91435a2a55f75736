/*
 * Binds the settings screen: icons, visibility and texts come from three on/off flags, a user
 * bindable and a fragment, and every click is forwarded to one SettingsListener. Each input owns a
 * dirty bit (1 user, 2 vibration, 4 fragment, 8 push, 16 listener, 32 sound), bits 64 and 128 mark
 * two observed properties of the user, and 256 marks a full invalidation. Setters raise their bit
 * and request a rebind; executeBindings snapshots and clears the bits, computes only the values
 * whose masks are dirty and writes only the affected views. Click adapters are created once and
 * reused, with their target replaced on each pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.Fragment;

import adapters.TextBindingAdapter;
import kr.co.dalnoria.player.bindable.UserInfoBindable;
import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.utility.DeviceUtils;
import kr.co.dalnoria.player.view.setting.SettingsFragment;
import kr.co.dalnoria.player.view.setting.SettingsListener;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;
import util.ResourceUtils;

public final class SettingBinding extends SettingsBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public SettingBinding.MyAccountClickListener mMyAccountClickListener;
   public SettingBinding.AppInfoClickListener mAppInfoClickListener;
   public SettingBinding.BackClickListener mBackClickListener;
   public SettingBinding.LoginClickListener mLoginClickListener;
   public SettingBinding.ProfileClickListener mProfileClickListener;
   public SettingBinding.ServiceCenterClickListener mServiceCenterClickListener;
   public SettingBinding.LogoutClickListener mLogoutClickListener;
   /**
    * Starts as -1 (every bit set), but the constructor's invalidateAll replaces it with 256.
    */
   public long mDirtyFlags = -1L;
   public final ImageView avatarView;
   public final View dividerView;
   public final TextView titleView5;
   public final ImageView iconView2;

   static {
      // These ids fill binding slots 17 to 32, so mapBindings locates those views too; no fields
      // keep them.
      sViewsWithIds.put(R.id.settingConLayout, 17);
      sViewsWithIds.put(R.id.beginGuidLine1, 18);
      sViewsWithIds.put(R.id.endGuidLine1, 19);
      sViewsWithIds.put(R.id.back_iv, 20);
      sViewsWithIds.put(R.id.title_tv, 21);
      sViewsWithIds.put(R.id.categoryMyAccountLl, 22);
      sViewsWithIds.put(R.id.categoryAppSettingsLl, 23);
      sViewsWithIds.put(R.id.noticeSettingTv, 24);
      sViewsWithIds.put(R.id.categoryPolicy, 25);
      sViewsWithIds.put(R.id.policyIv1, 26);
      sViewsWithIds.put(R.id.view25, 27);
      sViewsWithIds.put(R.id.policyIv2, 28);
      sViewsWithIds.put(R.id.view26, 29);
      sViewsWithIds.put(R.id.policyIv3, 30);
      sViewsWithIds.put(R.id.categoryAppInfo, 31);
      sViewsWithIds.put(R.id.detailAppInfo1, 32);
   }

   public SettingBinding(DataBindingComponent bindingComponent, View root) {
      // 33 slots: slots 0 to 16 are the views handed to the superclass or kept in this class's
      // fields, and slots 17 to 32 are the ids listed above.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 33, null, sViewsWithIds));
   }

   private SettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (TextView) bindings[16], (ImageView) bindings[6], (LinearLayout) bindings[5],
            (LinearLayout) bindings[7], (LinearLayout) bindings[9], (LinearLayout) bindings[12],
            (LinearLayout) bindings[2], (LinearLayout) bindings[13], (LinearLayout) bindings[14],
            (LinearLayout) bindings[15], (ConstraintLayout) bindings[1], (ImageView) bindings[8]);
      // mapBindings found these views through their tags; each is set to null once the view has
      // been captured.
      this.titleView.setTag(null);
      this.iconView.setTag(null);
      this.pushLayout.setTag(null);
      this.soundLayout.setTag(null);
      this.vibrationLayout.setTag(null);
      this.accountLayout.setTag(null);
      this.noticeLayout.setTag(null);
      this.infoLayout.setTag(null);
      this.logoutLayout.setTag(null);
      this.menuLayout.setTag(null);
      this.rootLayout.setTag(null);
      ((NestedScrollView) bindings[0]).setTag(null);
      this.avatarView = (ImageView) bindings[10];
      this.avatarView.setTag(null);
      this.dividerView = (View) bindings[11];
      this.dividerView.setTag(null);
      this.titleView5 = (TextView) bindings[3];
      this.titleView5.setTag(null);
      this.iconView2 = (ImageView) bindings[4];
      this.iconView2.setTag(null);
      this.arrowView.setTag(null);
      this.setRootTag(root);
      // Sets bit 256, which is part of every mask in executeBindings, so the first pass writes
      // every view.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Snapshot and clear under the lock, so a setter running during this pass leaves its bit
         // for the next pass.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Working from locals keeps the whole pass on one consistent set of values, even if a setter
      // runs meanwhile.
      boolean vibrationEnabled = this.vibrationEnabled;
      Fragment fragment = this.fragment;
      boolean pushEnabled = this.pushEnabled;
      UserInfoBindable bindable = this.bindable;
      SettingsListener viewModel = this.viewModel;
      boolean soundEnabled = this.soundEnabled;

      // 258 is bit 2 (vibration flag) plus 256.
      long vibrationDirty = dirtyFlags & 258L;
      Drawable vibrationDrawable;
      if (vibrationDirty != 0L) {
         if (vibrationDirty != 0L) {
            // Only the local copy gets this extra bit; mDirtyFlags is left as it is.
            dirtyFlags |= vibrationEnabled ? 1048576L : 524288L;
         }

         if (vibrationEnabled) {
            // One of two drawables, picked by the flag and loaded through the avatar view's
            // context.
            vibrationDrawable = ResourceUtils.getDrawable(this.avatarView.getContext(), 2131231570);
         } else {
            vibrationDrawable = ResourceUtils.getDrawable(this.avatarView.getContext(), 2131231568);
         }
      } else {
         vibrationDrawable = null;
      }

      String appVersion;
      // 260 is bit 4 (fragment) plus 256.
      if ((dirtyFlags & 260L) != 0L) {
         // Without a fragment no context is available, so the version stays null.
         appVersion = fragment != null ? DeviceUtils.INSTANCE.getAppVersionName(fragment.requireContext()) : null;
      } else {
         appVersion = null;
      }

      // 264 is bit 8 (push flag) plus 256; the icon is picked from the same two drawables as
      // above.
      long pushDirty = dirtyFlags & 264L;
      Drawable pushDrawable;
      if (pushDirty != 0L) {
         if (pushDirty != 0L) {
            dirtyFlags |= pushEnabled ? 262144L : 131072L;
         }

         if (pushEnabled) {
            pushDrawable = ResourceUtils.getDrawable(this.iconView.getContext(), 2131231570);
         } else {
            pushDrawable = ResourceUtils.getDrawable(this.iconView.getContext(), 2131231568);
         }
      } else {
         pushDrawable = null;
      }

      boolean userMissing = false;
      int textAlignment;
      int accountVisibility;
      int loginIconVisibility;
      // 465 combines bits 1, 16, 64, 128 and 256, which are every input of the user-dependent
      // values below. With no bindable, userMissing stays false and the screen is laid out as if a
      // user were present.
      if ((dirtyFlags & 465L) != 0L) {
         if (bindable != null) {
            userMissing = bindable.isUserMissing();
         }

         // 337 (bits 1, 16, 64 and 256) includes the listener bit, so bit 1024, which the login
         // listener below checks, is also set when only the listener changed.
         if ((dirtyFlags & 337L) != 0L) {
            if (userMissing) {
               dirtyFlags |= 1024L;
            } else {
               dirtyFlags |= 512L;
            }
         }

         if ((dirtyFlags & 321L) != 0L) {
            dirtyFlags |= userMissing ? 20975616L : 10487808L;
         }

         // 449 includes bit 128; bit 32768 later selects the user id as the status text, and bit
         // 65536 the login-needed string.
         if ((dirtyFlags & 449L) != 0L) {
            if (userMissing) {
               dirtyFlags |= 65536L;
            } else {
               dirtyFlags |= 32768L;
            }
         }

         // without a logged-in user the account items are hidden and the login prompt is shown
         if ((dirtyFlags & 321L) != 0L) {
            // Values are View constants; for example a missing user gives TEXT_ALIGNMENT_TEXT_END
            // (3), GONE (8) for the account items and VISIBLE (0) for the login icon, and a
            // present user gives the reverse.
            textAlignment = userMissing ? 3 : 2;
            accountVisibility = userMissing ? 8 : 0;
            loginIconVisibility = userMissing ? 0 : 8;
         } else {
            textAlignment = 0;
            accountVisibility = 0;
            loginIconVisibility = 0;
         }
      } else {
         textAlignment = 0;
         accountVisibility = 0;
         loginIconVisibility = 0;
      }

      SettingBinding.ProfileClickListener profileListener;
      SettingBinding.ServiceCenterClickListener serviceCenterListener;
      SettingBinding.LogoutClickListener logoutListener;
      SettingBinding.MyAccountClickListener myAccountListener;
      SettingBinding.AppInfoClickListener appInfoListener;
      SettingBinding.BackClickListener backListener;
      // 272 is bit 16 plus 256. Each adapter is created once and then reused with its target
      // replaced. With no listener every adapter stays null, which clears the click handlers set
      // below.
      if ((dirtyFlags & 272L) != 0L && viewModel != null) {
         profileListener = this.mProfileClickListener;
         if (profileListener == null) {
            profileListener = new SettingBinding.ProfileClickListener();
            this.mProfileClickListener = profileListener;
         }

         profileListener.value = viewModel;
         serviceCenterListener = this.mServiceCenterClickListener;
         if (serviceCenterListener == null) {
            serviceCenterListener = new SettingBinding.ServiceCenterClickListener();
            this.mServiceCenterClickListener = serviceCenterListener;
         }

         serviceCenterListener.value = viewModel;
         logoutListener = this.mLogoutClickListener;
         if (logoutListener == null) {
            logoutListener = new SettingBinding.LogoutClickListener();
            this.mLogoutClickListener = logoutListener;
         }

         logoutListener.value = viewModel;
         myAccountListener = this.mMyAccountClickListener;
         if (myAccountListener == null) {
            myAccountListener = new SettingBinding.MyAccountClickListener();
            this.mMyAccountClickListener = myAccountListener;
         }

         myAccountListener.value = viewModel;
         appInfoListener = this.mAppInfoClickListener;
         if (appInfoListener == null) {
            appInfoListener = new SettingBinding.AppInfoClickListener();
            this.mAppInfoClickListener = appInfoListener;
         }

         appInfoListener.value = viewModel;
         backListener = this.mBackClickListener;
         if (backListener == null) {
            backListener = new SettingBinding.BackClickListener();
            this.mBackClickListener = backListener;
         }

         backListener.value = viewModel;
      } else {
         backListener = null;
         appInfoListener = null;
         profileListener = null;
         serviceCenterListener = null;
         logoutListener = null;
         myAccountListener = null;
      }

      // 288 is bit 32 (sound flag) plus 256.
      long soundDirty = dirtyFlags & 288L;
      Drawable soundDrawable;
      if (soundDirty != 0L) {
         if (soundDirty != 0L) {
            dirtyFlags |= soundEnabled ? 16384L : 8192L;
         }

         soundDrawable = ResourceUtils.getDrawable(this.arrowView.getContext(), soundEnabled ? 2131231570 : 2131231568);
      } else {
         soundDrawable = null;
      }

      SettingBinding.LoginClickListener loginListener;
      // Bit 1024 is set only in the branch where the user is missing, so the login adapter is
      // never filled in while a user is present.
      if ((dirtyFlags & 1024L) != 0L && viewModel != null) {
         loginListener = this.mLoginClickListener;
         if (loginListener == null) {
            loginListener = new SettingBinding.LoginClickListener();
            this.mLoginClickListener = loginListener;
         }

         loginListener.value = viewModel;
      } else {
         loginListener = null;
      }

      // Bit 32768 is set only in the branch where a user is present, so the id is read only then.
      String statusText = (dirtyFlags & 32768L) != 0L && bindable != null ? bindable.getUserId() : null;
      long loginDirty = dirtyFlags & 337L;
      // The login listener is also dropped when none of its inputs changed.
      if (loginDirty == 0L || !userMissing) {
         loginListener = null;
      }

      long statusDirty = dirtyFlags & 449L;
      if (statusDirty != 0L) {
         if (userMissing) {
            // The login-needed string replaces the null left by the user-id step.
            statusText = this.titleView5.getResources().getString(R.string.str_logout_need_login);
         }
      } else {
         statusText = null;
      }

      // From here on, each view is written only when a bit in its mask is set, so unchanged views
      // are not touched.
      if ((dirtyFlags & 260L) != 0L) {
         TextBindingAdapter.setText(this.titleView, appVersion);
      }

      if ((dirtyFlags & 264L) != 0L) {
         this.iconView.setImageDrawable(pushDrawable);
      }

      if ((dirtyFlags & 272L) != 0L) {
         // These three rows get plain listeners; the rest go through the throttled helper, and
         // three rows share the same profile adapter.
         this.pushLayout.setOnClickListener(logoutListener);
         this.soundLayout.setOnClickListener(myAccountListener);
         this.vibrationLayout.setOnClickListener(appInfoListener);
         BindingAdapters.setThrottledClickListener(this.accountLayout, serviceCenterListener, null);
         BindingAdapters.setThrottledClickListener(this.infoLayout, profileListener, null);
         BindingAdapters.setThrottledClickListener(this.logoutLayout, profileListener, null);
         BindingAdapters.setThrottledClickListener(this.menuLayout, profileListener, null);
         BindingAdapters.setThrottledClickListener(this.rootLayout, backListener, null);
      }

      if ((dirtyFlags & 321L) != 0L) {
         // Three views share one visibility and are hidden together when no user is present.
         this.vibrationLayout.setVisibility(accountVisibility);
         this.accountLayout.setVisibility(accountVisibility);
         this.dividerView.setVisibility(accountVisibility);
         this.iconView2.setVisibility(loginIconVisibility);
         // setTextAlignment exists from API 17, so older builds keep the layout's alignment.
         if (getBuildSdkInt() >= 17) {
            this.titleView5.setTextAlignment(textAlignment);
         }
      }

      if (loginDirty != 0L) {
         // With a user present loginListener is null here, which clears the notice row's click
         // handler.
         BindingAdapters.setThrottledClickListener(this.noticeLayout, loginListener, null);
      }

      if ((258L & dirtyFlags) != 0L) {
         this.avatarView.setImageDrawable(vibrationDrawable);
      }

      if (statusDirty != 0L) {
         TextBindingAdapter.setText(this.titleView5, statusText);
      }

      if ((dirtyFlags & 288L) != 0L) {
         this.arrowView.setImageDrawable(soundDrawable);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         boolean hasPending;
         if (this.mDirtyFlags != 0L) {
            hasPending = true;
         } else {
            hasPending = false;
         }

         return hasPending;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 256L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Maps changes on the registered user bindable to bits: field 0 sets 1, field 150 sets 64
      // and field 163 sets 128; any other field returns false, meaning nothing needs rebinding.
      if (localFieldId != 0) {
         return false;
      }

      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }
      } else if (fieldId == 150) {
         synchronized(this) {
            this.mDirtyFlags |= 64L;
         }
      } else {
         if (fieldId != 163) {
            return false;
         }

         synchronized(this) {
            this.mDirtyFlags |= 128L;
         }
      }

      return true;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Variable ids map to setters as follows: isPushDataOk to vibration, autoLogin to push, and
      // isMobileDataOk to sound. A null Boolean fails when unboxed, and a variable of the wrong
      // type throws ClassCastException.
      if (BR.isPushDataOk == variableId) {
         this.setVibrationEnabled((Boolean) variable);
      } else if (BR.fragment == variableId) {
         this.setFragment((SettingsFragment) variable);
      } else if (BR.autoLogin == variableId) {
         this.setPushEnabled((Boolean) variable);
      } else if (BR.userInfo == variableId) {
         this.setBindable((UserInfoBindable) variable);
      } else if (BR.presenter == variableId) {
         this.setViewModel((SettingsListener) variable);
      } else {
         if (BR.isMobileDataOk != variableId) {
            return false;
         }

         this.setSoundEnabled((Boolean) variable);
      }

      return true;
   }

   @Override
   public final void setBindable(UserInfoBindable bindable) {
      // Registering the bindable as local field 0 routes its property changes into onFieldChange;
      // a replaced bindable is unregistered by the same call.
      this.updateRegistration(0, bindable);
      this.bindable = bindable;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(BR.userInfo);
      super.requestRebind();
   }

   @Override
   public final void setFragment(SettingsFragment fragment) {
      this.fragment = fragment;
      synchronized(this) {
         // Bit 4 recomputes the version text on the next pass.
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(BR.fragment);
      super.requestRebind();
   }

   @Override
   public final void setPushEnabled(boolean pushEnabled) {
      this.pushEnabled = pushEnabled;
      synchronized(this) {
         // Bit 8 refreshes the push icon.
         this.mDirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(BR.autoLogin);
      super.requestRebind();
   }

   @Override
   public final void setSoundEnabled(boolean soundEnabled) {
      this.soundEnabled = soundEnabled;
      synchronized(this) {
         // Bit 32 refreshes the sound icon.
         this.mDirtyFlags |= 32L;
      }

      this.notifyPropertyChanged(BR.isMobileDataOk);
      super.requestRebind();
   }

   @Override
   public final void setViewModel(SettingsListener viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         // Bit 16 reassigns every click adapter and also recomputes the login and status values.
         this.mDirtyFlags |= 16L;
      }

      this.notifyPropertyChanged(BR.presenter);
      super.requestRebind();
   }

   @Override
   public final void setVibrationEnabled(boolean vibrationEnabled) {
      this.vibrationEnabled = vibrationEnabled;
      synchronized(this) {
         // Bit 2 refreshes the avatar drawable.
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(BR.isPushDataOk);
      super.requestRebind();
   }

   /**
    * Each adapter class here forwards a tap to one SettingsListener method; value must be assigned
    * first, which executeBindings does before attaching the adapter.
    */
   public static final class AppInfoClickListener implements View.OnClickListener {
      public SettingsListener value;

      @Override
      public final void onClick(View view) {
         this.value.onAlarmSettingsSaved();
      }
   }

   public static final class BackClickListener implements View.OnClickListener {
      public SettingsListener value;

      @Override
      public final void onClick(View view) {
         // Passes the tapped view to the listener.
         this.value.onBackBtnClick(view);
      }
   }

   public static final class LoginClickListener implements View.OnClickListener {
      public SettingsListener value;

      @Override
      public final void onClick(View view) {
         // Attached only to the notice row and only while no user is present.
         this.value.showProgress();
      }
   }

   public static final class LogoutClickListener implements View.OnClickListener {
      public SettingsListener value;

      @Override
      public final void onClick(View view) {
         this.value.onSettingsError();
      }
   }

   public static final class MyAccountClickListener implements View.OnClickListener {
      public SettingsListener value;

      @Override
      public final void onClick(View view) {
         this.value.onDialogDismissed();
      }
   }

   public static final class ProfileClickListener implements View.OnClickListener {
      public SettingsListener value;

      @Override
      public final void onClick(View view) {
         // Shared by the info, logout and menu rows, so the listener receives the tapped view to
         // tell them apart.
         this.value.onItemSelected(view);
      }
   }

   public static final class ServiceCenterClickListener implements View.OnClickListener {
      public SettingsListener value;

      @Override
      public final void onClick(View view) {
         this.value.onSettingsLoaded();
      }
   }
}
