// Stand-ins for the filters of the GL camera module com.melody.opengl.camerax (served by no registry):
// each filter is a plain tint of its own colour (see BaseFilter).
package filter

class BlackWhiteFilter : BaseFilter(0x60808080)
class NightVisionFilter : BaseFilter(0x6000C040)
class DynamicColorFilter : BaseFilter(0x50FF00FF)
class ShakeFilter : BaseFilter(0x50FF8000)
class SecondTextFilter : BaseFilter(0x504080FF)
class BabySprinklesFilter : BaseFilter(0x50FFB0D0)
class PartyLightsFilter : BaseFilter(0x50FFE000)
class ExposureFilter : BaseFilter(0x50FFFFFF)
class InkwellFilter : BaseFilter(0x60202020)
class InvertFilter : BaseFilter(0x5000FFFF)
class PixelFilter : BaseFilter(0x50A000FF)
class TextFilter : BaseFilter(0x50C0C0FF)
class ToonFilter : BaseFilter(0x50FF4040)
class VignetteFilter : BaseFilter(0x50000040)
class OrangeBlueFilter : BaseFilter(0x50FF9040)
class SketchFilter : BaseFilter(0x50E0D0B0)
class SolarizeFilter : BaseFilter(0x50FFC080)
