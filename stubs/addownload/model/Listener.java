// Stand-in for the ad SDK download library's Listener (app/callback/ListenerRegistry adds and removes it; no members are used).
package model;

public interface Listener {
}
