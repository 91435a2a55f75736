/*
 * Abstract data-binding base for a media list row. It holds final references to the row's avatar,
 * info container, badge, live, rank, block and check icons, its nick, id, rank and time texts, and
 * its thumbnail. It also has public slots for three bound variables, and subclasses implement the
 * setters for them. The view references are fixed when the object is built.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import kr.co.dalnoria.player.bindable.MediaInfo;
import kr.co.dalnoria.player.view.adapter.SearchLiveAdapter;

public abstract class BaseMediaItemBinding extends ViewDataBinding {

    public final ImageView avatarIv;
    public final LinearLayout infoLl;
    public final ImageView badgeIv;
    public final ImageView liveIv;
    public final ImageView rankIv;
    public final ImageView blockIv;
    public final ImageView checkIv;
    public final TextView nickTv;
    public final TextView idTv;
    public final ImageView thumbIv;
    public final TextView rankTv;
    public final TextView timeTv;

    /**
     * Public slots for the bound media, the click handler and the thumbnail URL. Nothing in this
     * class assigns them, so they stay null until a subclass or a caller does.
     */
    public MediaInfo mMedia;
    public SearchLiveAdapter.SearchLiveClickHandler mListener;
    public String mThumbUrl;

    public BaseMediaItemBinding(
            final Object component,
            final View view,
            final ImageView avatarIv,
            final LinearLayout infoLl,
            final ImageView badgeIv,
            final ImageView liveIv,
            final ImageView rankIv,
            final ImageView blockIv,
            final ImageView checkIv,
            final TextView nickTv,
            final TextView idTv,
            final ImageView thumbIv,
            final TextView rankTv,
            final TextView timeTv
    ) {

        // The third argument is ViewDataBinding's local field count, so one observable variable
        // can be registered for change callbacks.
        super(
                component, view, 1
        );
        this.avatarIv = avatarIv;
        this.infoLl = infoLl;
        this.badgeIv = badgeIv;
        this.liveIv = liveIv;
        this.rankIv = rankIv;
        this.blockIv = blockIv;
        this.checkIv = checkIv;
        this.nickTv = nickTv;
        this.idTv = idTv;
        this.thumbIv = thumbIv;
        this.rankTv = rankTv;
        this.timeTv = timeTv;
    }

    public abstract void setMedia(MediaInfo media);

    public abstract void setListener(SearchLiveAdapter.SearchLiveClickHandler listener);

    public abstract void setThumbUrl(String thumbUrl);
    /**
     * Constant zero, set in the static block below.
     */
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

}
