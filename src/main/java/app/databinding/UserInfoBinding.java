/*
 * Abstract data binding for the item_member layout with three ImageViews and a nickname TextView,
 * carrying a nickname, a RoomUserInfo and a MemberAdapter.MemberItemActions listener. The setters
 * are left to a subclass, and the getters read the protected fields. The static inflate method
 * builds the concrete binding from the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kr.co.dalnoria.player.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import kr.co.dalnoria.player.bindable.RoomUserInfo;
import kr.co.dalnoria.player.view.adapter.MemberAdapter;

public abstract class UserInfoBinding extends ViewDataBinding {

    public UserInfoBinding(
            final View root,
            final ImageView profileView,
            final ImageView fanView,
            final ImageView crownView,
            final TextView nicknameView,
            final Object binding
    ) {
        // The binding component comes last in this constructor's parameters but is passed first to
        // ViewDataBinding; one local observable slot is reserved.
        super(binding, root, 1);

        // The image parameters land in fields with different names: profileView in imageThumb,
        // fanView in deviceIcon and crownView in genderIcon, so callers must pass views in
        // parameter order.
        this.imageThumb = profileView;
        this.deviceIcon = fanView;
        this.genderIcon = crownView;
        this.nicknameText = nicknameView;
    }

    // Variable Setters

    public abstract void setNickname(final String nickname);

    public abstract void setUserInfo(final RoomUserInfo info);

    public abstract void setUserListener(final MemberAdapter.MemberItemActions actions);

    // Class
    public final static int dummy = 0;

    public final ImageView imageThumb;

    public final ImageView deviceIcon;

    public final ImageView genderIcon;

    public final TextView nicknameText;

    protected String nickname;

    public String getNickname() { return nickname; }

    protected RoomUserInfo userInfo;

    public RoomUserInfo getUserInfo() { return userInfo; }

    protected MemberAdapter.MemberItemActions userListener;

    public MemberAdapter.MemberItemActions getUserListener() { return userListener; }

  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates item_member with no custom DataBindingComponent and attaches it to root only when
    // attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_member, root, attachToRoot, null);
  }
}
