package unnamed;

/**
 * Base of the scene's sprites: a position in world coordinates and the frame to draw.
 */
public abstract class Sprite {
    public int posX, posY;
    public int frame;
}
