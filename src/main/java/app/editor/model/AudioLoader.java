package app.editor.model;

public interface AudioLoader {
    void onFailure(Exception error);
}
