/*
 * Calls onPlaylistMetadataChanged for kind 0, or onDrmSessionReleased with the stored EventTime
 * for any other kind.
 */
package app.adapter;

public final class PlayerCommand implements playerutil.ListenerSet.ListenerAction {

    public final int kind;
    public final AnalyticsListener.EventTime listener;
    public final Object argument;


    /**
     * Kind is the last constructor parameter.
     */
    public PlayerCommand(AnalyticsListener.EventTime eventTime, Object argument, int kind) {
        this.kind = kind;
        this.listener = eventTime;
        this.argument = argument;
    }


    @Override
    public final void invoke(Object target) {
        switch (this.kind) {
            case 0:
                ((AnalyticsListener) target).onPlaylistMetadataChanged();
                return;
            default:
                ((AnalyticsListener) target).onDrmSessionReleased(this.listener);
                return;
        }
    }
}
