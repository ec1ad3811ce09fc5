/*
 * Sets up anti-aliasing on a Graphics2D. It turns on shape anti-aliasing, then adds the desktop
 * font hints that the AWT toolkit publishes as desktop properties. Hints for the specific device
 * the graphics draws to are preferred, and the global hints are the fallback.
 */
package app.graphview;

import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.util.Map;

class DesktopAntiAliasing implements AntiAliasingHandler {
   /**
    * Base desktop property name. Device-specific names append a dot and the device ID string.
    */
   private static final String DESKTOP_HINTS_PROPERTY = "awt.font.desktophints";

   public String toString() {
      return "anti-aliasing handler desktop";
   }

   public void applyHints(ContentRenderer canvas, Graphics2D g2d) {
      g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      // getDevice yields null when the graphics has no device configuration, and then only the
      // global hints are looked up.
      Map desktopHints = desktopHintsFor(getDevice(g2d));
      // The toolkit may publish no hints, in which case only shape anti-aliasing is applied.
      if (desktopHints != null) {
         g2d.addRenderingHints(desktopHints);
      }
   }

   // Prefers the device-specific desktop font hints and falls back to the global ones.
   private static Map desktopHintsFor(GraphicsDevice device) {
      Toolkit toolkit = Toolkit.getDefaultToolkit();
      if (device != null) {
         // For example, a device with ID string ":0.1" is looked up as
         // "awt.font.desktophints.:0.1".
         String property = "awt.font.desktophints." + device.getIDstring();
         Map hints = getDesktopHints(toolkit, property);
         if (hints != null) {
            return hints;
         }
      }

      return getDesktopHints(toolkit, "awt.font.desktophints");
   }

   private static Map getDesktopHints(Toolkit toolkit, String property) {
      return (Map)toolkit.getDesktopProperty(property);
   }

   private static GraphicsDevice getDevice(Graphics2D g2d) {
      GraphicsConfiguration configuration = g2d.getDeviceConfiguration();
      // A null configuration maps to a null device instead of throwing.
      return configuration == null ? null : configuration.getDevice();
   }

   private DesktopAntiAliasing() {
   }

   DesktopAntiAliasing(PortMarker marker) {
      this();
   }
}
