// Stand-in for the ad SDK download library's DialogDefinition (app/callback passes it along; no members are used).
package model;

public class DialogDefinition {
}
