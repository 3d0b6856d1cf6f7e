/*
 * Reporter whose callbacks all ignore their arguments; the enabled flag is only stored and
 * returned, and no callback reads it.
 */
package com.telbevik.keycustomer;

public final class NoOpReporter{

    public boolean enabled = false;

    public boolean getEnabled(){
        return enabled;
    }

    public void setEnabled(boolean enabled){
        this.enabled = enabled;
    }

    public void onError(String error){
    }

    public void onText(String text){
    }

    public void onLevel(int level){
    }

    public void onName(String name){
    }

    public void onCount(int count){
    }

    public void onCode(int code){
    }

    public void onDuration(long duration){
    }

    public void onTime(long time){
    }

    public void onLabel(String label){
    }

    @Deprecated
    public void onArray(int[] values){
    }

}
