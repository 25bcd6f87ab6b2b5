package app.contract;

// The list adapter a ChatContract screen hands out (getAdapter()); its callers use no members of it.
public interface ChatItemHolder {
}
