/*
 * Wraps another ImageProxy, passing each image query to it under this object's lock, and lets
 * callers learn when the image is closed. close() closes the delegate first, then calls every
 * listener registered at that moment, handing them this wrapper rather than the delegate.
 */
package com.telbevik.keycustomer;

import android.graphics.Rect;

import java.util.HashSet;
import java.util.Set;

public abstract class ForwardingImage implements ImageProxy {

    public final ImageProxy delegate;

    /**
     * A HashSet, so registering the same listener twice yields one callback, in no fixed order.
     */
    public final Set<OnClosedListener> listeners = new HashSet<>();

    public interface OnClosedListener {
        void onClosed(ImageProxy image);
    }

    @Override
    public synchronized int getFormat(){
        return delegate.getFormat();
    }

    @Override
    public synchronized int getWidth(){
        return delegate.getWidth();
    }

    @Override
    public synchronized int getHeight(){
        return delegate.getHeight();
    }

    @Override
    public synchronized void setCropRect(Rect crop){
        delegate.setCropRect(crop);
    }

    @Override
    public synchronized Rect getCropRect(){
        return delegate.getCropRect();
    }

    @Override
    public synchronized ImageProxy.Plane[] getPlanes(){
        return delegate.getPlanes();
    }

    @Override
    public synchronized ImageInfo getImageInfo(){
        return delegate.getImageInfo();
    }

    public ForwardingImage(ImageProxy delegate){
        this.delegate = delegate;
    }

    /** Calls close() on the underlying image and notifies listeners. */
    @Override
    public void close(){
        delegate.close();
        notifyListeners();
    }

    public synchronized void addListener(OnClosedListener listener){
        listeners.add(listener);
    }

    public void notifyListeners(){
        final Set<OnClosedListener> listenersToNotify;
        // Copied under the lock and called outside it, so a listener may register others during
        // the callback without a ConcurrentModificationException; those new ones are not called
        // this round.
        synchronized (this){
            listenersToNotify = new HashSet<>(listeners);
        }
        for (OnClosedListener listener: listenersToNotify){
            listener.onClosed(this);
        }
    }

}
