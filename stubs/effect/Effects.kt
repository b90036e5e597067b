// Stand-ins for the effects of the GL camera module com.melody.opengl.camerax (served by no registry):
// each effect is a plain tint of its own colour (see filter.BaseFilter).
package effect

import filter.BaseFilter

class RainbowEffect : BaseFilter(0x5080FF80)
class ClearEffect : BaseFilter(0x30E0F0FF)
class HdEffect : BaseFilter(0x40FFF0E0)
