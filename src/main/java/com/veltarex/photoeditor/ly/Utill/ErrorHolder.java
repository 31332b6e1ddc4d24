/*
 * Holds one Throwable; hasError is true while a non-null one is set.
 */
package com.veltarex.photoeditor.ly.Utill;

public class ErrorHolder {
    private Throwable error;

    public void setError(Throwable th) {
        this.error = th;
    }

    public boolean hasError() {
        return this.error != null;
    }
}
