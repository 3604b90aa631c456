// Stand-in for the game's server world: a world not on the client, which takes particles to send.
package net.minecraft;

public class class_3218 extends class_1937 {
    public class_3218() { super(false); }

    public int method_65096(String particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(particle);
        // This returns the requested count, whereas the game returns how many players were sent
        // the particles.
        return count;
    }
}
