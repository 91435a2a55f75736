/*
 * Abstract binding base that only stores a RoomUserInfo variable and hands the binding component,
 * root and observable-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import kr.co.dalnoria.player.bindable.RoomUserInfo;

public abstract class RoomUserBinding extends ViewDataBinding {

    public RoomUserInfo mRoomUserInfo;

    public RoomUserBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
