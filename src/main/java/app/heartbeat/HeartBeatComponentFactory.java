/*
 * Builds a DefaultHeartBeatController from a dependency container. It pulls the application
 * context, the app's persistence key, the set of all registered HeartBeatProvider instances, a
 * provider for the user agent source and an executor looked up through the qualified key given at
 * construction.
 */
package app.heartbeat;

import android.content.Context;

import java.util.concurrent.Executor;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

import components.ComponentContainer;
import components.ComponentFactory;
import components.Qualified;
import firebase.FirebaseApp;
import useragent.UserAgentSource;

/**
 * 하트비트 컨트롤러를 만드는 컴포넌트 팩토리
 */
public final class HeartBeatComponentFactory implements ComponentFactory {
    /**
     * Key for the executor lookup; the result is cast to Executor, so a key bound to anything else
     * fails with ClassCastException inside create.
     */
    public final Qualified blockingExecutor;

    public HeartBeatComponentFactory(Qualified blockingExecutor) {
        this.blockingExecutor = blockingExecutor;
    }

    /**
     * 컨테이너에서 받은 의존성으로 하트비트 컨트롤러를 만든다.
     * @return 하트비트 컨트롤러
     */
    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new DefaultHeartBeatController(componentContainer.get(Context.class),
                componentContainer.get(FirebaseApp.class).getPersistenceKey(),
                componentContainer.setOf(HeartBeatProvider.class),
                componentContainer.getProvider(UserAgentSource.class),
                (Executor) componentContainer.get(blockingExecutor));
    }
}
