@GraphicsMode(GraphicsMode.Mode.NATIVE)
package tg.candypopdelux;

import org.robolectric.annotation.GraphicsMode;
