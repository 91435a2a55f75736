/*
 * Stores one heartbeat stamped with the current wall-clock milliseconds and the current user agent
 * string, and returns null. It holds the controller's lock so the write cannot interleave with
 * HeartBeatPayloadTask's read and clear.
 */
package app.heartbeat;

import java.util.concurrent.Callable;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

/**
 * 현재 시각과 user agent 값으로 하트비트를 저장한다.
 */
public final class HeartBeatRecordTask implements Callable {
  public final DefaultHeartBeatController heartBeatController;

  public HeartBeatRecordTask(DefaultHeartBeatController heartBeatController) {
    this.heartBeatController = heartBeatController;
  }

  @Override
  public final Object call() {
    DefaultHeartBeatController heartBeatController = this.heartBeatController;
    synchronized (heartBeatController) {
      // The storage and the user agent are both fetched through providers on each call, not cached
      // in this task.
      heartBeatController.storageProvider.get().recordHeartBeat(System.currentTimeMillis(), heartBeatController.userAgentProvider.get().getUserAgent());
      return null;
    }
  }
}
