/*
 * Lets a conversion report failure with the exception that caused it.
 */
package app.editor.model;

public interface ConvertCallback {
    void onFailure(Exception error);
}
