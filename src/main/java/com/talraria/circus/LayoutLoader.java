/*
 * Builds a scene2d UI from an XML layout file. The constructor records whether actors go to a
 * Group or a Stage and then calls load. load reads the root size and turns each child element into
 * a picture, checkbox, label, scrolling shop list or particle actor, or into a table of string
 * settings. Every child is stored by id, so callers fetch actors with getActor and settings with
 * getSetting. Shop lists build each row with a nested LayoutLoader on a fresh Group and wire the
 * row buttons back to this loader. createTransition, createEnterAction and createExitAction turn
 * the same type names (alpha, comedown, comeleft, comeright) into screen transitions and panel
 * animations.
 */
package com.talraria.circus;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox.CheckBoxStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.XmlReader;
import com.talraria.screen.transition.FadeTransition;
import com.talraria.screen.transition.SlideTransition;
import com.talraria.screen.transition.Transition;
import com.talraria.ui.ParticleActor;

import java.io.IOException;
import java.util.HashMap;

public final class LayoutLoader {
	/**
	 * Picks the target in addToParent; the constructor sets it before load runs, because load
	 * checks it.
	 */
	private ParentType parentType;
	/**
	 * Null when the loader was built for a Stage.
	 */
	Group                 group;
	private Stage         stage;

	/**
	 * Keyed by element id; a later element with the same id replaces the earlier entry, though the
	 * earlier actor was already added to the parent.
	 */
	private HashMap<String, LayoutItem> items;
	/**
	 * Holds only the keys of the last settings element read, since each settings branch clears it
	 * first.
	 */
	private HashMap<String, String> settings;
	private int     width;
	private int     height;
	private TextureAtlas atlas;

	public LayoutLoader(Group group, String layoutPath, TextureAtlas atlas) {
		this.group = group;
		this.parentType = ParentType.GROUP;
		this.load(layoutPath, atlas);
	}

	public LayoutLoader(Stage stage, String layoutPath, TextureAtlas atlas) {
		this.stage = stage;
		this.parentType = ParentType.STAGE;
		this.load(layoutPath, atlas);
	}

	private void addToParent(Actor actor) {
		if (this.parentType == ParentType.GROUP) {
			this.group.addActor(actor);
		} else if (this.parentType == ParentType.STAGE) {
			this.stage.addActor(actor);
		}
	}

	/**
	 * Wraps one row per icon in a ScrollPane placed at the item's bounds. The icon, text and
	 * pay-info strings are comma-separated and matched by position, so texts needs at least as
	 * many entries as icons. An empty icons string yields an empty pane.
	 */
	private void buildShopList(LayoutItem item, String layoutPath, String iconKey, String textKey, String buttonKey, String iconsKey, String textsKey, String payInfosKey) {
		Table table = new Table();
		if (!iconsKey.equals("")) {
			String[] icons = iconsKey.split(",");
			String[] texts = textsKey.split(",");
			String[] payInfos = payInfosKey.split(",");

			// one row per entry, each built from the same item layout
			for (int i = 0; i < icons.length; ++i) {
				table.row();
				Group group = new Group();
				// The nested loader reads the row layout into the new group, and the icon, text
				// and button ids are looked up in that row layout.
				LayoutLoader layout = new LayoutLoader(group, layoutPath, this.atlas);
				group.setSize(layout.width, layout.height);
				((Image) layout.getActor(iconKey)).setDrawable(new TextureRegionDrawable(this.atlas.findRegion(icons[i])));
				((Label) layout.getActor(textKey)).setText(texts[i]);
				Image button = (Image) layout.getActor(buttonKey);
				// The listener gets this outer loader so the row index reaches the group holding
				// the whole list.
				button.addListener(new ItemClickListener(this, button, i, payInfos));
				table.add(group);
			}
		}

		table.layout();
		ScrollPane pane = new ScrollPane(table);
		pane.setBounds(item.x, item.y, item.width, item.height);
		this.addToParent(pane);
		// getActor for a shop list id returns this ScrollPane, not the inner table.
		item.actor = pane;
	}

	/**
	 * Only IOException is caught; on it the stack trace is printed and items keeps whatever was
	 * parsed before the failure. Root w and h and each child's x, y, w and h are read as ints.
	 */
	private void load(String layoutPath, TextureAtlas atlas) {
		this.atlas = atlas;
		this.items = new HashMap<>();
		this.settings = new HashMap<>();

		try {
			XmlReader reader = new XmlReader();
			XmlReader.Element root = reader.parse(Gdx.files.internal(layoutPath));
			this.width = root.getInt("w");
			this.height = root.getInt("h");
			// A Stage keeps its own size; only a Group is resized to the layout.
			if (this.parentType == ParentType.GROUP) {
				this.group.setSize(this.width, this.height);
			}

			int count = root.getChildCount();

			for (int i = 0; i < count; ++i) {
				XmlReader.Element child = root.getChild(i);
				LayoutItem item = new LayoutItem();
				item.type = child.get("type");
				item.id = child.get("id");
				item.x = child.getInt("x");
				item.width = child.getInt("w");
				item.height = child.getInt("h");
				// layout y is measured from the top, scene2d y from the bottom
				item.y = this.height - child.getInt("y") - item.height;
				if (item.type.equals("GPicture")) {
					String img = child.get("img");
					String rotate = child.get("rotate");
					// img must contain .png; the region name is the text before its last
					// occurrence, so btn.png looks up btn.
					String region = img.substring(0, img.lastIndexOf(".png"));
					Image picture = new Image(this.atlas.findRegion(region));
					// Scale x of -1 draws the image leftwards from its origin at the left edge, so
					// moving x right by the width keeps it in the same box: x 100 and w 40 place
					// it at 140, drawn back to 100.
					if (rotate.equals("mirror")) {
						picture.setScale(-1.0F, 1.0F);
						item.x += item.width;
					}

					picture.setPosition(item.x, item.y);
					picture.setSize(item.width, item.height);
					picture.setTouchable(Touchable.disabled);
					this.addToParent(picture);
					item.actor = picture;
				} else if (item.type.equals("GCheckBox")) {
					String check = child.get("check");
					String uncheck = child.get("uncheck");
					String cRegion = check.substring(0, check.lastIndexOf(".png"));
					String uRegion = uncheck.substring(0, uncheck.lastIndexOf(".png"));
					CheckBoxStyle style = new CheckBoxStyle();
					style.checkboxOff = new TextureRegionDrawable(this.atlas.findRegion(uRegion));
					// Minimum sizes make each state drawable fill the element's box.
					style.checkboxOff.setMinWidth(item.width);
					style.checkboxOff.setMinHeight(item.height);
					style.checkboxOn = new TextureRegionDrawable(this.atlas.findRegion(cRegion));
					style.checkboxOn.setMinWidth(item.width);
					style.checkboxOn.setMinHeight(item.height);
					style.font = Assets.getInstance().getFont();
					CheckBox checkbox = new CheckBox("", style);
					checkbox.setPosition(item.x, item.y);
					checkbox.setSize(item.width, item.height);
					// Every checkbox starts checked.
					checkbox.setChecked(true);
					this.addToParent(checkbox);
					item.actor = checkbox;
				} else if (item.type.equals("QLable")) {
					String text = child.get("text");
					String rgba = child.get("textColor");
					String align = child.get("align");
					String textSize = child.get("textSize");
					// textColor is given as a,r,g,b, each 0 to 255
					String[] channels = rgba.split(",");
					// For 255,255,0,0 this gives r 1, g 0, b 0, a 1, an opaque red.
					Color color = new Color(Integer.parseInt(channels[1]) / 255F, Integer.parseInt(channels[2]) / 255F, Integer.parseInt(channels[3]) / 255F, Integer.parseInt(channels[0]) / 255F);
					LabelStyle style = new LabelStyle(Assets.getInstance().getFont(), color);
					Label label = new Label(text, style);
					label.setPosition(item.x, item.y);
					label.setSize(item.width, item.height);
					// Size 22 keeps the font's own scale. Any other size is divided by the height
					// of the glyph A and then multiplied by 0.9, so textSize 44 with an A height
					// of 22 gives 2 x 0.9 = 1.8.
					if (!textSize.equals("22")) {
						float scale = Integer.parseInt(textSize) / style.font.getBounds("A").height;
						label.setFontScale(scale * 0.9F);
					}
					// Any other value keeps the Label's default.
					if (align.equals("left")) {
						label.setAlignment(Align.left);
					} else if (align.equals("right")) {
						label.setAlignment(Align.right);
					} else if (align.equals("center")) {
						label.setAlignment(Align.center);
					}
					this.addToParent(label);
					item.actor = label;
				} else if (item.type.equals("QShopList")) {
					String scrollType = child.get("scrollType");
					String layout = child.get("layout");
					String icon = child.get("icon");
					String text = child.get("text");
					String button = child.get("button");
					String icons = child.get("icons");
					String texts = child.get("texts");
					String payInfos = child.get("payinfos");
					// buildShopList sets item.actor itself.
					this.buildShopList(item, layout, icon, text, button, icons, texts, payInfos);
				} else if (item.type.equals("QParticle")) {
					// Moves the position from the box's lower-left corner to its centre using
					// integer halves: x 100 and w 41 give 120.
					item.x += child.getInt("w") / 2;
					item.y += child.getInt("h") / 2;
					boolean loop = child.getBoolean("loop");
					String file = child.get("file");
					ParticleActor particle = new ParticleActor(file, Assets.getInstance());
					particle.setPosition(item.x, item.y);
					particle.start(loop);
					this.addToParent(particle);
					item.actor = particle;
				} else if (item.type.equals("TittleSettings")) {
					this.settings.clear();
					this.settings.put("exit", child.get("exit"));
					this.settings.put("sound", child.get("sound"));
					this.settings.put("shop", child.get("shop"));
					this.settings.put("start", child.get("start"));
					this.settings.put("fade", child.get("fade"));
				} else if (item.type.equals("EndSettings")) {
					this.settings.clear();
					this.settings.put("back", child.get("back"));
					this.settings.put("retry", child.get("retry"));
					this.settings.put("fade", child.get("fade"));
				} else if (item.type.equals("PauseSettings")) {
					this.settings.clear();
					this.settings.put("back", child.get("back"));
					this.settings.put("exit", child.get("exit"));
					this.settings.put("sound", child.get("sound"));
					this.settings.put("fade", child.get("fade"));
				} else if (item.type.equals("DialogSettings")) {
					this.settings.clear();
					this.settings.put("ok", child.get("ok"));
					this.settings.put("cancel", child.get("cancel"));
					this.settings.put("text", child.get("text"));
					this.settings.put("fade", child.get("fade"));
				} else if (item.type.equals("ShopSettings")) {
					this.settings.clear();
					this.settings.put("exit", child.get("exit"));
					this.settings.put("list", child.get("list"));
					this.settings.put("bar", child.get("bar"));
					this.settings.put("fade", child.get("fade"));
				}

				// Every child is stored, including settings and unknown types, whose actor stays
				// null.
				this.items.put(item.id, item);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * A null or unknown type returns null, so callers must handle having no transition.
	 */
	public static Transition createTransition(String type) {
		Transition transition = null;
		if (type != null && type.equals("alpha")) {
			transition = FadeTransition.of(0.75F);
		} else if (type != null && type.equals("comedown")) {
			transition = SlideTransition.of(4, Interpolation.pow5Out);
		} else if (type != null && type.equals("comeleft")) {
			transition = SlideTransition.of(1, Interpolation.pow5Out);
		} else if (type != null && type.equals("comeright")) {
			transition = SlideTransition.of(2, Interpolation.pow5Out);
		}

		return transition;
	}

	/**
	 * Null for any key the last settings element did not set.
	 */
	public final String getSetting(String key) {
		return this.settings.get(key);
	}

	/**
	 * An unknown id makes items.get return null, so this throws NullPointerException.
	 */
	public final Actor getActor(String id) {
		return this.items.get(id).actor;
	}

	/**
	 * Each move type places the actor at a start point and then moves it to the centred position
	 * over 0.2 seconds, while alpha makes it transparent and fades it in over 0.2 seconds. A null
	 * or unknown type gives a zero delay, so callers always receive an action.
	 */
	public final Action createEnterAction(String type) {
		Action[] actions = null;
		// centre of the 1280x768 screen
		float baseX = (1280 - this.width) / 2;
		// The integer subtraction and halving happen before the float conversion: width 800 gives
		// baseX 240, and height 500 gives baseY 134.
		float baseY = (768 - this.height) / 2;
		if (type != null && type.equals("alpha")) {
			actions = new Action[]{Actions.alpha(0.0F), Actions.fadeIn(0.2F)};
		} else if (type != null && type.equals("comedown")) {
			actions = new Action[]{Actions.moveTo(baseX, this.height), Actions.moveTo(baseX, baseY, 0.2F)};
		} else if (type != null && type.equals("comeleft")) {
			actions = new Action[]{Actions.moveTo(-this.width, baseY), Actions.moveTo(baseX, baseY, 0.2F)};
		} else if (type != null && type.equals("comeright")) {
			actions = new Action[]{Actions.moveTo(this.width, baseY), Actions.moveTo(baseX, baseY, 0.2F)};
		}

		if (actions == null) {
			return Actions.delay(0.0F);
		}
		return Actions.sequence(actions);
	}

	/**
	 * Each known type animates out over 0.2 seconds and ends with removeActor, so the actor leaves
	 * its parent; a null or unknown type removes it at once.
	 */
	public final Action createExitAction(String type) {
		Action[] actions = null;
		float baseX = (1280 - this.width) / 2;
		float baseY = (768 - this.height) / 2;
		if (type != null && type.equals("alpha")) {
			actions = new Action[]{Actions.fadeOut(0.2F), Actions.removeActor()};
		} else if (type != null && type.equals("comedown")) {
			actions = new Action[]{Actions.moveTo(baseX, this.height, 0.2F), Actions.removeActor()};
		} else if (type != null && type.equals("comeleft")) {
			actions = new Action[]{Actions.moveTo(-this.width, baseY, 0.2F), Actions.removeActor()};
		} else if (type != null && type.equals("comeright")) {
			actions = new Action[]{Actions.moveTo(this.width, baseY, 0.2F), Actions.removeActor()};
		}

		if (actions == null) {
			return Actions.removeActor();
		}
		return Actions.sequence(actions);
	}
}
