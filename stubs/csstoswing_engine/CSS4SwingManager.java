/*
 * Small replacement of the maker's "csstoswing_engine" library, written from its callers in this
 * program: it reads a stylesheet from the classpath and styles one component from the rules whose
 * selector is that component's "class" client property (colours, font size and weight).
 */
package csstoswing_engine;

import java.awt.Color;
import java.awt.Font;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JComponent;

public class CSS4SwingManager {

	private static final Pattern RULE = Pattern.compile("\\.?([\\w-]+)\\s*\\{([^}]*)\\}");

	private static CSS4SwingManager instance;

	private Map<String, Map<String, String>> css = new HashMap<String, Map<String, String>>();

	public static CSS4SwingManager getInstance() {
		if (instance == null) {
			instance = new CSS4SwingManager();
		}
		return instance;
	}

	/** The main stylesheet. */
	public Map<String, Map<String, String>> getCss() {
		return css;
	}

	public void setCss(Map<String, Map<String, String>> css) {
		this.css = css;
	}

	/** Reads the stylesheet of that name from the classpath: selector, then property and value. */
	public Map<String, Map<String, String>> loadCss(String name) throws IOException {
		Map<String, Map<String, String>> sheet = new HashMap<String, Map<String, String>>();
		try (InputStream in = getClass().getClassLoader().getResourceAsStream(name)) {
			if (in == null) {
				throw new IOException("stylesheet not found: " + name);
			}
			String text = new String(in.readAllBytes(), StandardCharsets.UTF_8)
					.replaceAll("(?s)/\\*.*?\\*/", "");
			Matcher rule = RULE.matcher(text);
			while (rule.find()) {
				Map<String, String> properties = new HashMap<String, String>();
				for (String declaration : rule.group(2).split(";")) {
					String[] pair = declaration.split(":", 2);
					if (pair.length == 2) {
						properties.put(pair[0].trim().toLowerCase(), pair[1].trim());
					}
				}
				sheet.put(rule.group(1), properties);
			}
		}
		return sheet;
	}

	/** Styles this one component from the rule named by its "class" client property. */
	public void applyCSSOnComponent(JComponent component, Map<String, Map<String, String>> css) {
		Map<String, String> properties = css.get(component.getClientProperty("class"));
		if (properties == null) {
			return;
		}
		for (Map.Entry<String, String> property : properties.entrySet()) {
			String value = property.getValue();
			switch (property.getKey()) {
			case "background-color":
				component.setBackground(Color.decode(value));
				break;
			case "color":
				component.setForeground(Color.decode(value));
				break;
			case "font-size":
				component.setFont(component.getFont().deriveFont(Float.parseFloat(value.replace("px", ""))));
				break;
			case "font-weight":
				component.setFont(component.getFont().deriveFont("bold".equals(value) ? Font.BOLD : Font.PLAIN));
				break;
			default:
				break;
			}
		}
	}
}
