precision mediump float;
varying mediump vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform sampler2D curve;

// curve: 256x2; row 0 (y 0.25) one curve per channel, row 1 (y 0.75) one curve for all channels after it
void main()
{
    lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);
    lowp vec3 c = vec3(texture2D(curve, vec2(color.r, 0.25)).r,
                       texture2D(curve, vec2(color.g, 0.25)).g,
                       texture2D(curve, vec2(color.b, 0.25)).b);
    c = vec3(texture2D(curve, vec2(c.r, 0.75)).r,
             texture2D(curve, vec2(c.g, 0.75)).r,
             texture2D(curve, vec2(c.b, 0.75)).r);
    gl_FragColor = vec4(c, color.a);
}
