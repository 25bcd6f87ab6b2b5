package app.contract;

// The state a ChatContract screen reports (getState()); its callers read no members of it.
public interface ViewState {
}
