/*
 * Binds a watch-screen panel: a title and a status line, three image buttons, overlay layouts that
 * forward taps to a WatchViewCallback, and a setting button. Each setter stores its value in a
 * superclass field and ORs one dirty bit (1, 2, 4, 8, 16, 32, 64 or 256); invalidateAll sets bit
 * 512, which every mask in executeBindings includes. executeBindings snapshots and clears the bits
 * under the lock, derives texts, drawables, margins and listeners for the dirty groups only, then
 * applies them. The setting button depends on three booleans together, so each of their setters
 * reruns that part.
 */
package app.databinding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import adapters.TextBindingAdapter;
import kr.co.dalnoria.player.utility.BindingAdapters;
import kr.co.dalnoria.player.view.fragments.watch.WatchViewCallback;
import kr.co.dalnoria.player.BR;
import kr.co.dalnoria.player.R;
import util.ResourceUtils;

public final class WatchChatSettingBinding extends WatchFragmentBinding {
    /**
     * Static views with ids but no expressions, at slots 11 to 14 of the 15-entry array built by
     * mapBindings.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.guideLineStart, 11);
        sViewIds.put(R.id.guideLineEnd, 12);
        sViewIds.put(R.id.textView49, 13);
        sViewIds.put(R.id.textView50, 14);
    }
    public final LinearLayout settingButtonLayout;
    /**
     * Kept between passes so that rebinding reuses one listener of each kind and only replaces its
     * view-model target.
     */
    public ChatClickListener chatClickListener;
    public SettingClickListener settingClickListener;
    /**
     * All bits stay set until the constructor's invalidateAll replaces the value with 512.
     */
    public long dirtyFlags = -1L;

    public WatchChatSettingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewIds));
    }

    private WatchChatSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 9 go to the superclass in the order its constructor takes them. Slot 0 is the
        // root container, and slot 10 is the setting button.
        super(bindingComponent, root, (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[6],
                (ConstraintLayout) bindings[8], (ImageView) bindings[4], (ImageView) bindings[7],
                (ImageView) bindings[9], (LinearLayout) bindings[2], (TextView) bindings[1],
                (TextView) bindings[5]);
        this.footerLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.bodyLayout.setTag(null);
        this.thumbnailView.setTag(null);
        this.playButton.setTag(null);
        this.closeButton.setTag(null);
        this.controlsLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.settingButtonLayout = (LinearLayout) bindings[10];
        this.settingButtonLayout.setTag(null);
        this.titleView.setTag(null);
        this.descriptionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            // Snapshot-and-clear under the lock: a setter running during this pass sets a new bit
            // and schedules another pass instead of being lost.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The fields are read once, so the whole pass works from one consistent set of values.
        // Each local copies the field on its right; for example, isMute holds isLive,
        // isFullscreen3 holds isMuted, isChat holds isFullscreen and isOpen holds isLiked.
        boolean isPlaying2 = this.isPlaying;
        WatchViewCallback viewModel = this.viewModel;
        String description = this.description;
        String title = this.title;
        boolean isMute = this.isLive;
        boolean isFullscreen3 = this.isMuted;
        boolean isChat = this.isFullscreen;
        boolean isOpen = this.isLiked;
        long chatBanFlag = dirtyFlags2 & 0x201L;
        String chatStatusTarget;
        if (chatBanFlag != 0L) {
            if (chatBanFlag != 0L) {
                dirtyFlags2 |= isPlaying2 ? 2048L : 1024L;
            }
            Resources resources;
            int textId;
            // isPlaying true (set through setLive) picks str_chat_ban, and false picks
            // str_chat_not_ban. The string is looked up now and written to descriptionView at the
            // end of the pass.
            if (isPlaying2) {
                resources = this.descriptionView.getResources();
                textId = R.string.str_chat_ban;
            } else {
                resources = this.descriptionView.getResources();
                textId = R.string.str_chat_not_ban;
            }
            chatStatusTarget = resources.getString(textId);
        } else {
            chatStatusTarget = null;
        }
        ChatClickListener viewModelOnOverlayClickAndroidViewViewAndroidViewOnClick;
        // The overlay listener is built when the view model (bit 2) or everything (bit 512) is
        // dirty and the view model is non-null. Otherwise it stays null, and the three layouts get
        // null.
        if ((dirtyFlags2 & 0x202L) != 0L && viewModel != null) {
            viewModelOnOverlayClickAndroidViewViewAndroidViewOnClick = this.chatClickListener;
            if (viewModelOnOverlayClickAndroidViewViewAndroidViewOnClick == null) {
                viewModelOnOverlayClickAndroidViewViewAndroidViewOnClick = new ChatClickListener();
                this.chatClickListener = viewModelOnOverlayClickAndroidViewViewAndroidViewOnClick;
            }
            viewModelOnOverlayClickAndroidViewViewAndroidViewOnClick.value = viewModel;
        } else {
            viewModelOnOverlayClickAndroidViewViewAndroidViewOnClick = null;
        }
        boolean settingClickable = false;
        // Formats str_member_setting with description first and title second. It is rebuilt when
        // either string (bit 4 or 8) or everything is dirty.
        String followTarget = (dirtyFlags2 & 0x20cL) != 0L
                ? this.titleView.getResources().getString(R.string.str_member_setting, description, title)
                : null;
        long chatExternalPrivateFlag = dirtyFlags2 & 0x210L;
        Drawable liveBgAlpha;
        if (chatExternalPrivateFlag != 0L) {
            if (chatExternalPrivateFlag != 0L) {
                if (isMute) {
                    dirtyFlags2 |= 0x200000L;
                } else {
                    dirtyFlags2 |= 0x100000L;
                }
            }
            Context context = this.closeButton.getContext();
            // closeButton gets one of two drawables by isMute, which holds isLive. playButton and
            // thumbnailView below follow the same pattern with isMuted and isFullscreen.
            liveBgAlpha = isMute ? ResourceUtils.getDrawable(context, 2131232112) : ResourceUtils.getDrawable(context, 2131232110);
        } else {
            liveBgAlpha = null;
        }
        long chatPublicFlag = dirtyFlags2 & 0x220L;
        Drawable playBgAlpha;
        if (chatPublicFlag != 0L) {
            if (chatPublicFlag != 0L) {
                if (isFullscreen3) {
                    dirtyFlags2 |= 0x2000L;
                } else {
                    dirtyFlags2 |= 0x1000L;
                }
            }
            Context context2 = this.playButton.getContext();
            playBgAlpha = isFullscreen3 ? ResourceUtils.getDrawable(context2, 2131232112) : ResourceUtils.getDrawable(context2, 2131232110);
        } else {
            playBgAlpha = null;
        }
        long dirtyFlags3 = dirtyFlags2 & 0x272L;
        Drawable callbackDrawable;
        if (dirtyFlags3 != 0L) {
            if (dirtyFlags3 != 0L) {
                if (isChat) {
                    dirtyFlags2 |= 0x8000L;
                } else {
                    dirtyFlags2 |= 0x4000L;
                }
            }
            // The thumbnail drawable is computed only for bit 64 or 512, although the enclosing
            // test also admits bits 2, 16 and 32.
            if ((dirtyFlags2 & 0x240L) != 0L) {
                dirtyFlags2 |= isChat ? 8388608L : 4194304L;
            }
            if ((dirtyFlags2 & 0x240L) != 0L) {
                Context context3 = this.thumbnailView.getContext();
                callbackDrawable = isChat ? ResourceUtils.getDrawable(context3, 2131232112) : ResourceUtils.getDrawable(context3, 2131232110);
            } else {
                callbackDrawable = null;
            }
        } else {
            callbackDrawable = null;
        }
        long chatPublicFlag2 = dirtyFlags2 & 0x300L;
        float marginStart;
        float marginTop;
        if (chatPublicFlag2 != 0L) {
            if (chatPublicFlag2 != 0L) {
                dirtyFlags2 |= isOpen ? 537001984L : 268500992L;
            }
            // isLiked true gives marginStart 50 and marginTop 78.5; false gives 160 and 40.5.
            marginStart = isOpen ? 50.0f : 160.0f;
            if (isOpen) {
                marginTop = 78.5f;
            } else {
                marginTop = 40.5f;
            }
        } else {
            marginStart = 0.0f;
            marginTop = 0.0f;
        }
        if ((dirtyFlags2 & 0x4000L) != 0L && (dirtyFlags2 & 0x220L) != 0L) {
            if (isFullscreen3) {
                dirtyFlags2 |= 0x2000L;
            } else {
                dirtyFlags2 |= 0x1000L;
            }
        }
        // The setting button is enabled when any of the three options is on.
        long chatInvisibleFlag = dirtyFlags2 & 0x272L;
        if (chatInvisibleFlag != 0L) {
            // From here isFullscreen3 means isMuted OR isFullscreen, and below isMute becomes
            // isLive OR that. The playButton and closeButton drawables were already chosen from
            // the raw values, so these lines must stay after those steps.
            if (isChat) {
                isFullscreen3 = true;
            }
            if (chatInvisibleFlag != 0L) {
                if (isFullscreen3) {
                    dirtyFlags2 |= 0x8000000L;
                } else {
                    dirtyFlags2 |= 0x4000000L;
                }
            }
        } else {
            isFullscreen3 = false;
        }
        if ((dirtyFlags2 & 0x4000000L) != 0L && (dirtyFlags2 & 0x210L) != 0L) {
            if (isMute) {
                dirtyFlags2 |= 0x200000L;
            } else {
                dirtyFlags2 |= 0x100000L;
            }
        }
        long chatPublicFilterFlag = dirtyFlags2 & 0x272L;
        Drawable playBg;
        if (chatPublicFilterFlag != 0L) {
            // Example: isLive false, isMuted true and isFullscreen false give isFullscreen3 true
            // and then isMute true, so the button gets common_button_ok and is clickable. All
            // three false give common_button_cancel and no listener.
            if (isFullscreen3) {
                isMute = true;
            }
            if (chatPublicFilterFlag != 0L) {
                dirtyFlags2 |= isMute ? 524288L : 262144L;
            }
            if ((dirtyFlags2 & 0x270L) != 0L) {
                dirtyFlags2 |= isMute ? 33554432L : 16777216L;
            }
            // The background is chosen only under mask 0x270, which leaves out bit 2, so a
            // view-model change alone keeps the current background.
            if ((dirtyFlags2 & 0x270L) != 0L) {
                playBg = ResourceUtils.getDrawable(this.settingButtonLayout.getContext(),
                        isMute ? R.drawable.common_button_ok : R.drawable.common_button_cancel);
                settingClickable = isMute;
            } else {
                settingClickable = isMute;
                playBg = null;
            }
        } else {
            playBg = null;
        }
        SettingClickListener settingListener;
        // Bit 0x80000 is set above only when the combined flag is true. The setting listener
        // therefore exists only when an option is on and the view model is non-null.
        if ((dirtyFlags2 & 0x80000L) != 0L && viewModel != null) {
            settingListener = this.settingClickListener;
            if (settingListener == null) {
                settingListener = new SettingClickListener();
                this.settingClickListener = settingListener;
            }
            settingListener.value = viewModel;
        } else {
            settingListener = null;
        }
        long chatInvisibleFlag2 = dirtyFlags2 & 0x272L;
        // Clearing the listener when the combined flag is false unbinds a disabled button on this
        // pass.
        if (chatInvisibleFlag2 == 0L || !settingClickable) {
            settingListener = null;
        }
        if ((dirtyFlags2 & 0x202L) != 0L) {
            BindingAdapters.setThrottledClickListener(this.footerLayout, viewModelOnOverlayClickAndroidViewViewAndroidViewOnClick, null);
            BindingAdapters.setThrottledClickListener(this.headerLayout, viewModelOnOverlayClickAndroidViewViewAndroidViewOnClick, null);
            BindingAdapters.setThrottledClickListener(this.bodyLayout, viewModelOnOverlayClickAndroidViewViewAndroidViewOnClick, null);
        }
        if ((dirtyFlags2 & 0x240L) != 0L) {
            this.thumbnailView.setImageDrawable(callbackDrawable);
        }
        if ((dirtyFlags2 & 0x220L) != 0L) {
            this.playButton.setImageDrawable(playBgAlpha);
        }
        if ((0x210L & dirtyFlags2) != 0L) {
            this.closeButton.setImageDrawable(liveBgAlpha);
        }
        if ((dirtyFlags2 & 0x300L) != 0L) {
            // controlsLayout receives marginTop in both its third and fourth margin arguments, and
            // settingButtonLayout receives marginStart in the first. The other margin arguments
            // are null.
            BindingAdapters.setViewMargins(this.controlsLayout, null, null, marginTop, marginTop);
            BindingAdapters.setViewMargins(this.settingButtonLayout, marginStart, null, null, null);
        }
        if ((dirtyFlags2 & 0x270L) != 0L) {
            this.settingButtonLayout.setBackground(playBg);
        }
        // The setting listener is rebound whenever any of bits 2, 16, 32, 64 or 512 is dirty, even
        // when the listener is null.
        if (chatInvisibleFlag2 != 0L) {
            BindingAdapters.setThrottledClickListener(this.settingButtonLayout, settingListener, null);
        }
        if ((dirtyFlags2 & 0x20cL) != 0L) {
            TextBindingAdapter.setText(this.titleView, followTarget);
        }
        if ((dirtyFlags2 & 0x201L) != 0L) {
            TextBindingAdapter.setText(this.descriptionView, chatStatusTarget);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 512 is in every mask of executeBindings, so one full pass sets every bound view.
            this.dirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each BR id routes to the setter beside it, not to one with a matching name; for example,
        // BR.chatBan goes to setShowControls. A null for any boolean or long id throws when
        // unboxed.
        if (BR.isMute == variableId) {
            setLive((Boolean) variable);
        } else if (BR.presenter == variableId) {
            setViewModel((WatchViewCallback) variable);
        } else if (BR.nick == variableId) {
            setDescription((String) variable);
        } else if (BR.id == variableId) {
            setTitle((String) variable);
        } else if (BR.chatExpulsionDay == variableId) {
            setMuted((Boolean) variable);
        } else if (BR.chatExpulsion == variableId) {
            setFullscreen((Boolean) variable);
        } else if (BR.chatBan == variableId) {
            setShowControls((Boolean) variable);
        } else if (BR.idx == variableId) {
            setProgress((Long) variable);
        } else if (BR.isLandscape == variableId) {
            setPlaying((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setLive(boolean Live) {
        this.isPlaying = Live;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.isMute);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(WatchViewCallback ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public final void setDescription(String Description) {
        this.description = Description;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.nick);
        super.requestRebind();
    }

    @Override
    public final void setTitle(String Title) {
        this.title = Title;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.id);
        super.requestRebind();
    }

    @Override
    public final void setMuted(boolean Muted) {
        this.isLive = Muted;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.chatExpulsionDay);
        super.requestRebind();
    }

    @Override
    public final void setFullscreen(boolean Fullscreen) {
        this.isMuted = Fullscreen;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(BR.chatExpulsion);
        super.requestRebind();
    }

    @Override
    public final void setShowControls(boolean ShowControls) {
        this.isFullscreen = ShowControls;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(BR.chatBan);
        super.requestRebind();
    }

    @Override
    public final void setProgress(long Progress) {
        // Stores only, with no dirty bit and no rebind, and executeBindings never reads progress,
        // so this setter changes no view.
        this.progress = Progress;
    }

    @Override
    public final void setPlaying(boolean Playing) {
        this.isLiked = Playing;
        synchronized (this) {
            // Bit 256 drives only the margins of controlsLayout and settingButtonLayout.
            this.dirtyFlags |= 256;
        }
        notifyPropertyChanged(BR.isLandscape);
        super.requestRebind();
    }

    public static final class ChatClickListener implements View.OnClickListener {
        public WatchViewCallback value;

        @Override
        public final void onClick(View arg0) {
            // Passes the tapped overlay view through. value is set only from a non-null view model
            // in executeBindings.
            this.value.onOverlayClick(arg0);
        }
    }

    public static final class SettingClickListener implements View.OnClickListener {
        public WatchViewCallback value;

        @Override
        public final void onClick(View arg0) {
            // Tapping the enabled setting button calls refreshChat on the view model.
            this.value.refreshChat();
        }
    }
}
