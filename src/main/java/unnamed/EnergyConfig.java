/*
 * Value that pairs an energy mode with a capacity and compares by both fields; the no-argument
 * form is mode NONE with capacity zero.
 */
package unnamed;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode
public class EnergyConfig {
    private final EnergyMode mode;

    private final int capacity;

    public EnergyConfig() { this(EnergyMode.NONE, 0); }

    public EnergyConfig(EnergyMode mode, int capacity) {
        this.mode = mode;
        this.capacity = capacity;
    }

    @Override
    public String toString() {
        return "Energy(mode=" + getMode() + ", capacity=" + getCapacity() + ")";
    }
}
