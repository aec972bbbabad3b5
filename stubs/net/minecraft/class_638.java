// Stand-in for the game's ClientWorld, not its code: marks that a world is open.
package net.minecraft;

public class class_638 {
    /**
     * No connection to close here; the client's disconnect stops the server.
     */
    public void method_8525() {}
}
