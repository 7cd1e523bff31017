package unnamed;

import javax.annotation.Nonnull;

public class SimpleMachine extends MachineSlot{
	public SimpleMachine(@Nonnull MachineTileEntity meter, @Nonnull MachineSlotItem recipe, int tank){
		super(meter, recipe, tank);
	}
}
