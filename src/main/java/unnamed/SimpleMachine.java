package unnamed;

import javax.annotation.Nonnull;

public class SimpleMachine extends proTOtYpEEXtRaMACHinES{
	public SimpleMachine(@Nonnull pRotOTYPeExtRAmacHiNEs meter, @Nonnull PrototyPEEXTramAcHInEs recipe, int tank){
		super(meter, recipe, tank);
	}
}
