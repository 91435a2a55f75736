/*
 * Abstract binding for a watch screen. A subclass supplies three ConstraintLayout sections, three
 * ImageViews, a controls LinearLayout and title and description TextViews. The binding also holds
 * public state for playback flags, text and a WatchViewCallback, all set through nine abstract
 * setters. This class assigns none of that state itself, so every field keeps its Java default
 * (false, null or 0) until a subclass or caller sets it. Only progress is protected, and it is
 * read through getProgress. The 0 passed to ViewDataBinding registers no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import kr.co.dalnoria.player.view.fragments.watch.WatchViewCallback;

public abstract class WatchFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ImageView thumbnailView;

    @NonNull
    public final ImageView playButton;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final LinearLayout controlsLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView descriptionView;

    /**
     * Public, so callers can write it directly as well as through setPlaying.
     */
    public boolean isPlaying;

    public boolean isFullscreen;

    public boolean isMuted;

    public boolean isLive;

    /**
     * Null until assigned; the setters that would use it are left to subclasses.
     */
    public WatchViewCallback viewModel;

    public String title;

    /**
     * No abstract setter is declared for isLiked, so only direct assignment changes it.
     */
    public boolean isLiked;

    public String description;

    /**
     * Protected, unlike the other state, so outside code reads it only through getProgress.
     */
    protected long progress;

    /**
     * Returns the stored value unchanged, 0 before any assignment.
     */
    public long getProgress() { return progress; }

    public WatchFragmentBinding(@Nullable Object obj, @NonNull View view,
                                ConstraintLayout headerLayout,
                                ConstraintLayout bodyLayout,
                                ConstraintLayout footerLayout,
                                ImageView thumbnailView,
                                ImageView playButton,
                                ImageView closeButton,
                                LinearLayout controlsLayout,
                                TextView titleView,
                                TextView descriptionView
    ) {
        // The 0 means no observable fields are registered.
        super(obj, view, 0);
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.thumbnailView = thumbnailView;
        this.playButton = playButton;
        this.closeButton = closeButton;
        this.controlsLayout = controlsLayout;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
    }

    public abstract void setShowControls(boolean value);

    public abstract void setFullscreen(boolean value);

    public abstract void setMuted(boolean value);

    public abstract void setTitle(String value);

    public abstract void setProgress(long value);

    public abstract void setPlaying(boolean value);

    public abstract void setLive(boolean value);

    public abstract void setDescription(String value);

    public abstract void setViewModel(WatchViewCallback callback);

}
