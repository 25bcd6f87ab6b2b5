package app.callback;

/**
 * Basic action callback interface with optional success status parameter.
 * Provides two execution modes: with or without success status.
 */
public interface ActionCallback {

    /**
     * Execute the callback action without status parameter.
     */
    void execute();
    
    /**
     * Execute the callback action with success status parameter.
     * 
     * @param success Whether the operation was successful
     */
    void execute(boolean success);
}
