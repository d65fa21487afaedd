/*
 * Empty final class with no members, holding no state or behaviour.
 */
package au.com.norvilio.radio;

public final class RadioHiltStub {}
