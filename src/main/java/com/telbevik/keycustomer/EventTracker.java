/*
 * Wires a tracking pipeline from a TrackerConfig: lifecycle listeners, a session manager, an
 * uploader and a queue-backed dispatcher. track() hands each built event to the configured sender
 * together with the dispatcher's queue and then lets the session manager observe its fields, while
 * report() uploads a click event directly, bypassing the queue.
 */
package com.telbevik.keycustomer;

import android.app.Application;

public class EventTracker {

    public final TrackerConfig config;
    public final SessionManager sessionManager;
    public final EventDispatcher dispatcher;
    public final EventUploader uploader;
    public final ActivityLifecycleListener activityCallbacks = new ActivityLifecycleListener();

    public EventTracker(TrackerConfig config) {
        this.config = config;
        final Application application = config.application;
        this.sessionManager = new SessionManager(config);

        // activity callbacks
        application.registerActivityLifecycleCallbacks(activityCallbacks);
        // Session mode 1 registers the session manager and the config listener as manual; any
        // other mode registers both as non-manual.
        if (config.sessionConfig.getSessionMode() == 1) {
            registerCallback(sessionManager, true);
            registerCallback(config.callbackListener, true);
        } else {
            registerCallback(sessionManager, false);
            registerCallback(config.callbackListener, false);
        }

        this.uploader = new UploadWorker(config.uploadConfig);

        EventQueue eventQueue = new EventQueue(config.queueConfig);
        this.dispatcher = new DispatcherImpl(application, eventQueue, uploader);
    }

    public int getSampleRate() {
        return config.sampleRate;
    }

    /**
     * 0:none 1:test 2:stage 3:product
     */
    public int getEnvironment() {
        return config.envType;
    }

    public TrackerConfig getConfig() {
        return config;
    }

    public EventDispatcher getDispatcher() {
        return dispatcher;
    }


    public void track(EventBuilder event) {
        config.eventSender.send(dispatcher.getQueue(), event);
        sessionManager.onTrack(event.builder);
    }


    public void report(ClickTrackEvent event) {
        uploader.upload(event);
    }

    public void setSessionEnabled(boolean flag) {
        // Each call starts from a freshly generated session id, whether enabling or disabling.
        sessionManager.setEnabled(SessionIds.newSessionId(), flag);
    }

    public void registerCallback(CallbackListener callback, boolean manual) {
        activityCallbacks.addListener(callback, manual);
    }
}
