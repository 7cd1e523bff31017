/*
 * Immutable base for a machine slot that holds a grid position and a capacity, with Lombok
 * generating the getters and the constructor.
 */
package unnamed;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public abstract class AbstractMachineSlot {

    protected final int x;

    protected final int y;

    protected final int capacity;

    @Override
    public String toString() {
        return "MachineSlot(x=" + getX() + ", y=" + getY() + ", capacity=" + getCapacity() + ")";
    }
}
