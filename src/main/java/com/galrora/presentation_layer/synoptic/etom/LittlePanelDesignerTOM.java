/*
 * Builds small Swing panels that lay out clickable process labels for a synoptic view, choosing
 * which process UIDs or ids to show, and where, from a process area, business process and life
 * cycle number. The layout builders add MultiTextPane labels made by getButton, which resolves a
 * UID or id to a ProcessEntity through DataManager, takes the text from getProcessName and styles
 * the label by a button type string. Static state set beforehand through the setters is shared by
 * every call: the mouse listener attached to each label, the font for the small panels, and the
 * register that labels are put into under their id. setJPERegister must be called before any path
 * that writes to the register, since put is called on it without a null check.
 */
package com.galrora.presentation_layer.synoptic.etom;

import galrora.business.ProcessEntity;
import galrora.data_layer.DataManager;
import galrora.presentation_layer.synoptic.AttributeProcess;
import galrora.resources.gui.GUIConfSupplier;
import galrora.utils.report.Hierarchycalculator;

import border.ShadowBorderPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import layout.CellLayout;

import widget.MultiTextPane;

/**
 * Mini panneaux de design pour les vues corporate pour le TOM
 */
public class LittlePanelDesignerTOM {

    /**
     * Mouse listener attached to the labels that getButton and getTitledButton create; while it is
     * null, labels are built without one, so it must be set before building panels that should
     * react to clicks.
     */
    static public MouseListener listenerMouse = null;
    static public ActionListener listenerAction = null;
    /**
     * Shared register that receives labels keyed by their id; the small-panel button types,
     * getTitledButton and the navigation_synoptic_PA type write to it, and a later label with the
     * same id replaces the earlier entry.
     */
    static public Hashtable htJPERegister;

    /**
     * Font applied to the labels of the LittlePanel family of button types; it is read at the
     * moment each label is built, so changing it later does not restyle labels already created.
     */
    public static Font font;

    /**
     * Sets the shared small-panel font; call it before building panels whose labels should use it.
     */
    public static void setSubProcessFont(Font font) {
        LittlePanelDesignerTOM.font = font;
    }

    /**
     * Stores the listener that getButton and getTitledButton attach to each new label; labels
     * created earlier keep the listener they already had.
     */
    public static void setMouseListener(MouseListener listener) {
        listenerMouse = listener;
    }

    public static void setActionListener(ActionListener listener) {
        listenerAction = listener;
    }

    /**
     * Installs the register by reference, so the caller's Hashtable itself receives every label
     * added afterwards.
     */
    public static void setJPERegister(Hashtable ht) {
        htJPERegister = ht;
    }

    /**
     * Entry point for the main view; delegates to getLitlePanelDesignV4_0 with the same arguments,
     * so both return the same layout.
     */
    public static JPanel getLitlePanelDesign(int iProcessArea, int iLifeCycle, int iBusinessProcess) {

        return getLitlePanelDesignV4_0(iProcessArea, iLifeCycle, iBusinessProcess);
    }

    /**
     * Resolves a display name for a process id and never returns null: a missing entity gives
     * "process not found " plus the id, and an entity whose name is null gives "null on " plus the
     * id, so id 42 with no entity yields "process not found 42".
     */
    public static String getProcessName(int id) {
        String sLabel = "";
        // Looks the entity up by numeric id; getButton(String) uses a separate lookup by UID.
        ProcessEntity pe = DataManager.getInstance().getProcessEntity(id);
        if (pe != null) {
            sLabel = pe.getName();
        } else {
            sLabel = "process not found " + id;
        }
        // Runs after both branches so that a null name from an existing entity is also replaced.
        if (sLabel == null) {
            sLabel = "null on " + id;
        }
        return sLabel;
    }

    /**
     * Layout for the ITIL variant of process area 3: business process 1 gives two 25-wide columns,
     * 2 gives three 33-wide columns, and 3 gives five 20-wide columns, some split into two 40-high
     * halves. The life cycle argument is not read, and any other area or business process returns
     * an empty transparent panel. The buttons use the LittlePanelITIL type, so getButton gives
     * them the shadow border, the tooltip and a register entry.
     */
    public static JPanel getLitlePanelDesignITIL(int iProcessArea, int iLifeCycle, int iBusinessProcess) {

        JPanel panelRoot = new JPanel(new GridBagLayout());
        // The GridBagLayout given to the constructor is replaced straight away; every Rectangle
        // constraint below falls within the 100 by 100 dimension handed to this CellLayout, for
        // example x 80 plus width 20 reaches exactly 100.
        panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));

        // Transparent so the background of the container holding this panel shows around the
        // buttons.
        panelRoot.setOpaque(false);

        if (iProcessArea == 3) {

            if (iBusinessProcess == 1) {
                panelRoot.add(getButton("1.3.1.6", "LittlePanelITIL", ""), new Rectangle(25, 20, 25, 80));
                panelRoot.add(getButton("1.3.1.5", "LittlePanelITIL", ""), new Rectangle(50, 20, 25, 80));
            }
            if (iBusinessProcess == 2) {
                panelRoot.add(getButton("1.3.2.8", "LittlePanelITIL", ""), new Rectangle(0, 20, 33, 80));
                panelRoot.add(getButton("1.3.2.7", "LittlePanelITIL", ""), new Rectangle(33, 20, 33, 80));
                panelRoot.add(getButton("1.3.2.9", "LittlePanelITIL", ""), new Rectangle(66, 20, 33, 80));
            }

            // Columns 0, 2, 3 and 4 are split into two cells at y 20 and y 60, each 40 high, while
            // column 1 spans 80; all start at y 20, leaving the top 20 units empty.
            if (iBusinessProcess == 3) {

                //colonnes

                panelRoot.add(getButton("1.3.3.12", "LittlePanelITIL", ""), new Rectangle(0, 20, 20, 40));
                panelRoot.add(getButton("1.3.3.11", "LittlePanelITIL", ""), new Rectangle(0, 60, 20, 40));
                panelRoot.add(getButton("1.3.3.6", "LittlePanelITIL", ""), new Rectangle(20, 20, 20, 80));
                panelRoot.add(getButton("1.3.3.7", "LittlePanelITIL", ""), new Rectangle(40, 20, 20, 40));
                panelRoot.add(getButton("1.3.3.9", "LittlePanelITIL", ""), new Rectangle(40, 60, 20, 40));
                panelRoot.add(getButton("1.3.3.13", "LittlePanelITIL", ""), new Rectangle(60, 20, 20, 40));
                panelRoot.add(getButton("1.3.3.14", "LittlePanelITIL", ""), new Rectangle(60, 60, 20, 40));
                panelRoot.add(getButton("1.3.3.8", "LittlePanelITIL", ""), new Rectangle(80, 20, 20, 40));
                panelRoot.add(getButton("1.3.3.10", "LittlePanelITIL", ""), new Rectangle(80, 60, 20, 40));

            }

        }

        return panelRoot;
    }

    /**
     * Layout for the main synoptic view. Each listed combination of area, business process and
     * life cycle adds LittlePanel buttons for fixed UIDs at fixed Rectangle constraints; areas 1
     * and 2 depend on all three numbers, while area 3 ignores the life cycle. Unlisted
     * combinations return the empty transparent panel. The if blocks are not chained with else,
     * but each one tests a different value of the same argument, so at most one inner block runs.
     */
    public static JPanel getLitlePanelDesignV4_0(int iProcessArea, int iLifeCycle, int iBusinessProcess) {

        JPanel panelRoot = new JPanel(new GridBagLayout());
        panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));

        panelRoot.setOpaque(false);

        //maintenant on a les infos contextuelles, on ajoute les boutons 
        if (iProcessArea == 1) {

            //colonnes
            if (iBusinessProcess == 1) {

                if (iLifeCycle == 1) {
                    // Container.add passes each constraint to the layout manager installed at that
                    // moment, so the layout has to be in place before the buttons of this branch
                    // are added.
                    panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));
                    panelRoot.add(getButton("1.2.1.1", "LittlePanel", ""), new Rectangle(0, 20, 50, 70));
                    panelRoot.add(getButton("1.2.1.2", "LittlePanel", ""), new Rectangle(50, 20, 50, 70));
                }

                if (iLifeCycle == 2) {
                    panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));
                    //2 colonnes 1 ligne 
                    panelRoot.add(getButton("1.2.1.3", "LittlePanel", ""), new Rectangle(0, 20, 50, 70));
                    panelRoot.add(getButton("1.2.1.4", "LittlePanel", ""), new Rectangle(50, 20, 50, 70));
                }
                if (iLifeCycle == 3) {
                    panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));
                    //3 lignes 1 colonne 
                    panelRoot.add(getButton("1.2.1.6", "LittlePanel", ""), new Rectangle(0, 0, 100, 25));
                    panelRoot.add(getButton("1.2.1.7", "LittlePanel", ""), new Rectangle(0, 25, 100, 35));
                    panelRoot.add(getButton("1.2.1.5", "LittlePanel", ""), new Rectangle(0, 60, 100, 35));

                }
            }// business process 1

            if (iBusinessProcess == 2) {

                if (iLifeCycle == 1) {
                    panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));
                    // Single-process cells use an 80 by 80 square inset by 10 on every side, which
                    // centres the one button.
                    panelRoot.add(getButton("1.2.2.1", "LittlePanel", ""), new Rectangle(10, 10, 80, 80));
                }

                if (iLifeCycle == 2) {
                    panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));
                    panelRoot.add(getButton("1.2.2.2", "LittlePanel", ""), new Rectangle(10, 10, 80, 80));
                }
                if (iLifeCycle == 3) {
                    panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));
                    panelRoot.add(getButton("1.2.2.3", "LittlePanel", ""), new Rectangle(10, 10, 80, 80));
                }
            }// business process 2

            if (iBusinessProcess == 3) {

                if (iLifeCycle == 1) {
                    panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));
                    panelRoot.add(getButton("1.2.3.1", "LittlePanel", ""), new Rectangle(10, 10, 80, 80));
                }

                if (iLifeCycle == 2) {
                    panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));
                    panelRoot.add(getButton("1.2.3.2", "LittlePanel", ""), new Rectangle(10, 10, 80, 80));
                }
                if (iLifeCycle == 3) {
                    panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));
                    panelRoot.add(getButton("1.2.3.3", "LittlePanel", ""), new Rectangle(10, 10, 80, 80));
                }
            }// business process 3

            if (iBusinessProcess == 4) {

                if (iLifeCycle == 1) {
                    panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));
                    panelRoot.add(getButton("1.2.4.1", "LittlePanel", ""), new Rectangle(10, 10, 80, 80));
                }

                if (iLifeCycle == 2) {
                    panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));
                    panelRoot.add(getButton("1.2.4.2", "LittlePanel", ""), new Rectangle(10, 10, 80, 80));
                }
                if (iLifeCycle == 3) {
                    panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));
                    panelRoot.add(getButton("1.2.4.3", "LittlePanel", ""), new Rectangle(10, 10, 80, 80));
                }
            }// business process 4

        } //process Area 1

        //--
        if (iProcessArea == 2) {

            //colonnes
            if (iBusinessProcess == 1) {

                if (iLifeCycle == 1) {

                    panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));
                    panelRoot.add(getButton("1.1.1.1", "LittlePanel", ""), new Rectangle(10, 20, 80, 70));
                }

                if (iLifeCycle == 2) {
                    panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));
                    panelRoot.add(getButton("1.1.1.4", "LittlePanel", ""), new Rectangle(50, 0, 50, 50));
                    panelRoot.add(getButton("1.1.1.3", "LittlePanel", ""), new Rectangle(0, 0, 50, 100));
                    panelRoot.add(getButton("1.1.1.5", "LittlePanel", ""), new Rectangle(50, 50, 50, 50));

                }
                if (iLifeCycle == 3) {
                    panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));
                    panelRoot.add(getButton("1.1.1.6", "LittlePanel", ""), new Rectangle(2, 10, 96, 30));
                    panelRoot.add(getButton("1.1.1.7", "LittlePanel", ""), new Rectangle(2, 45, 96, 45));
                }
                
                if (iLifeCycle == 4) {
                    // This life cycle uses a taller 100 by 180 grid so that four rows of 45 fit:
                    // rows start at 0, 45, 90 and 135, and 135 plus 45 gives exactly 180. Widths
                    // of 79 and 49 stop at x 99.
                    panelRoot.setLayout(new CellLayout(new Dimension(100, 180)));
                    panelRoot.add(getButton("1.1.1.11", "LittlePanel", ""), new Rectangle(20, 0, 79, 45));
                    panelRoot.add(getButton("1.1.1.10", "LittlePanel", ""), new Rectangle(0, 45, 50, 45));
                    panelRoot.add(getButton("1.1.1.12", "LittlePanel", ""), new Rectangle(50, 45, 49, 45));
                    panelRoot.add(getButton("1.1.1.13", "LittlePanel", ""), new Rectangle(0, 90, 50, 45));
                    panelRoot.add(getButton("1.1.1.15", "LittlePanel", ""), new Rectangle(50, 90, 49, 45));
                    panelRoot.add(getButton("1.1.1.14", "LittlePanel", ""), new Rectangle(20, 135, 79, 45));
                }

            } //iBusinessProcess 1
            if (iBusinessProcess == 2) {

                if (iLifeCycle == 1) {
                    panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));
                    panelRoot.add(getButton("1.1.2.1", "LittlePanel", ""), new Rectangle(10, 10, 80, 80));
                }

                if (iLifeCycle == 2) {
                    panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));
                    panelRoot.add(getButton("1.1.2.2", "LittlePanel", ""), new Rectangle(10, 10, 80, 80));
                }
                if (iLifeCycle == 3) {
                    panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));
                    panelRoot.add(getButton("1.1.2.3", "LittlePanel", ""), new Rectangle(2, 5, 96, 45));
                    panelRoot.add(getButton("1.1.2.4", "LittlePanel", ""), new Rectangle(2, 50, 96, 45));
                }
                if (iLifeCycle == 4) {
                    panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));
                    panelRoot.add(getButton("1.1.2.5", "LittlePanel", ""), new Rectangle(10, 10, 80, 80));
                }

            }
            if (iBusinessProcess == 3) {

                if (iLifeCycle == 1) {
                    panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));
                    panelRoot.add(getButton("1.1.3.1", "LittlePanel", ""), new Rectangle(10, 5, 80, 45));
                    panelRoot.add(getButton("1.1.3.7", "LittlePanel", ""), new Rectangle(10, 50, 80, 45));
                }

                if (iLifeCycle == 2) {
                    panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));
                    panelRoot.add(getButton("1.1.3.2", "LittlePanel", ""), new Rectangle(10, 15, 80, 80));
                }
                if (iLifeCycle == 3) {
                    panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));
                    panelRoot.add(getButton("1.1.3.3", "LittlePanel", ""), new Rectangle(2, 3, 96, 47));
                    panelRoot.add(getButton("1.1.3.4", "LittlePanel", ""), new Rectangle(2, 50, 96, 47));
                }
                if (iLifeCycle == 4) {
                    panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));
                    panelRoot.add(getButton("1.1.3.6", "LittlePanel", ""), new Rectangle(10, 15, 80, 80));
                }

            }
            if (iBusinessProcess == 4) {

                if (iLifeCycle == 1) {
                    panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));
                    panelRoot.add(getButton("1.1.4.1", "LittlePanel", ""), new Rectangle(10, 10, 80, 80));
                }

                if (iLifeCycle == 2) {
                    panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));
                    panelRoot.add(getButton("1.1.4.2", "LittlePanel", ""), new Rectangle(10, 10, 80, 80));
                }
                if (iLifeCycle == 3) {
                    panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));
                    panelRoot.add(getButton("1.1.4.3", "LittlePanel", ""), new Rectangle(2, 0, 96, 48));
                    panelRoot.add(getButton("1.1.4.4", "LittlePanel", ""), new Rectangle(2, 49, 96, 48));
                }
                if (iLifeCycle == 4) {
                    panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));
                    panelRoot.add(getButton("1.1.4.5", "LittlePanel", ""), new Rectangle(10, 10, 80, 80));
                }

            }
        } //process Area 2


        //--
        if (iProcessArea == 3) {

            // Area 3 does not reset the layout; the CellLayout installed at the top of the method
            // applies, and every business process places its buttons between y 20 and y 100.
            if (iBusinessProcess == 1) {
                //colonnes
                panelRoot.add(getButton("1.3.1.1", "LittlePanel", ""), new Rectangle(0, 20, 25, 80));
                panelRoot.add(getButton("1.3.1.2", "LittlePanel", ""), new Rectangle(25, 20, 25, 80));
                panelRoot.add(getButton("1.3.1.3", "LittlePanel", ""), new Rectangle(50, 20, 25, 80));
                panelRoot.add(getButton("1.3.1.4", "LittlePanel", ""), new Rectangle(75, 20, 25, 80));
            }
            if (iBusinessProcess == 2) {
                //colonnes
                panelRoot.add(getButton("1.3.2.1", "LittlePanel", ""), new Rectangle(0, 20, 33, 40));
                panelRoot.add(getButton("1.3.2.6", "LittlePanel", ""), new Rectangle(0, 60, 33, 40));
                panelRoot.add(getButton("1.3.2.2", "LittlePanel", ""), new Rectangle(33, 20, 33, 40));
                panelRoot.add(getButton("1.3.2.3", "LittlePanel", ""), new Rectangle(33, 60, 33, 40));
                panelRoot.add(getButton("1.3.2.4", "LittlePanel", ""), new Rectangle(66, 20, 33, 40));
                panelRoot.add(getButton("1.3.2.5", "LittlePanel", ""), new Rectangle(66, 60, 33, 40));

            }
            if (iBusinessProcess == 3) {
                panelRoot.add(getButton("1.3.3.1", "LittlePanel", ""), new Rectangle(0, 20, 20, 80));
                panelRoot.add(getButton("1.3.3.2", "LittlePanel", ""), new Rectangle(20, 20, 20, 80));
                panelRoot.add(getButton("1.3.3.3", "LittlePanel", ""), new Rectangle(40, 20, 20, 80));
                panelRoot.add(getButton("1.3.3.4", "LittlePanel", ""), new Rectangle(60, 20, 20, 80));
                panelRoot.add(getButton("1.3.3.5", "LittlePanel", ""), new Rectangle(80, 20, 20, 80));
            }
            if (iBusinessProcess == 4) {
                // The left button starts at y 40 with height 60, reaching 100, while the right
                // column is split at y 60 into two 40-high cells starting at 20.
                panelRoot.add(getButton("1.3.4.1", "LittlePanel", ""), new Rectangle(0, 40, 50, 60));
                panelRoot.add(getButton("1.3.4.2", "LittlePanel", ""), new Rectangle(50, 20, 50, 40));
                panelRoot.add(getButton("1.3.4.3", "LittlePanel", ""), new Rectangle(50, 60, 50, 40));

            }
            if (iBusinessProcess == 5) {
                //colonnes
                panelRoot.add(getButton("1.3.5.1", "LittlePanel", ""), new Rectangle(0, 20, 33, 80));
                panelRoot.add(getButton("1.3.5.2", "LittlePanel", ""), new Rectangle(33, 20, 33, 80));
                panelRoot.add(getButton("1.3.5.3", "LittlePanel", ""), new Rectangle(66, 20, 33, 80));

            }
            if (iBusinessProcess == 6) {
                //colonnes
                panelRoot.add(getButton("1.3.6.1", "LittlePanel", ""), new Rectangle(0, 20, 20, 80));
                panelRoot.add(getButton("1.3.6.2", "LittlePanel", ""), new Rectangle(20, 20, 20, 80));
                panelRoot.add(getButton("1.3.6.3", "LittlePanel", ""), new Rectangle(40, 20, 20, 80));
                panelRoot.add(getButton("1.3.6.4", "LittlePanel", ""), new Rectangle(60, 20, 20, 40));
                panelRoot.add(getButton("1.3.6.5", "LittlePanel", ""), new Rectangle(60, 60, 20, 40));
                panelRoot.add(getButton("1.3.6.6", "LittlePanel", ""), new Rectangle(80, 20, 20, 80));
            }
            if (iBusinessProcess == 7) {
                //colonnes
                panelRoot.add(getButton("1.3.7.5", "LittlePanel", ""), new Rectangle(0, 20, 33, 80));
                //colonne 2
                panelRoot.add(getButton("1.3.7.1", "LittlePanel", ""), new Rectangle(33, 20, 33, 40));
                panelRoot.add(getButton("1.3.7.2", "LittlePanel", ""), new Rectangle(33, 60, 33, 40));
                //colonne 3 
                panelRoot.add(getButton("1.3.7.3", "LittlePanel", ""), new Rectangle(66, 20, 33, 40));
                panelRoot.add(getButton("1.3.7.4", "LittlePanel", ""), new Rectangle(66, 60, 33, 40));
            }

        }

        
        
        // Returned even when no branch matched, in which case it has no children.
        return panelRoot;
    }

    /**
     * Builds the little panel of a lifecycle, as shown in the popups.
     *
     * @param iProcessArea the process area
     * @param iLifeCycle the number of the lifecycle
     * @param iBusinessProcess the number of the business process
     * @return the panel holding the process buttons
     */
    public static JPanel getLitlePanelDesignToLifeCycleV4_0(int iProcessArea, int iLifeCycle, int iBusinessProcess) {

        JPanel panelRoot = new JPanel(new GridBagLayout());
        panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));
        panelRoot.setOpaque(false);
        // Holds a button wrapper whose inner label must be adjusted before the wrapper is added to
        // the root.
        JPanel panel;

        if (iProcessArea == 1) {

            //colonnes
            if (iBusinessProcess == 1) {

                if (iLifeCycle == 1) {
                    panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));
                    panelRoot.add(getButton("1.2.1.1", "LittlePanelForPopup", ""), new Rectangle(0, 20, 50, 70));
                    panelRoot.add(getButton("1.2.1.2", "LittlePanelForPopup", ""), new Rectangle(50, 20, 50, 70));
                }

                if (iLifeCycle == 2) {
                    panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));
                    panelRoot.add(getButton("1.2.1.3", "LittlePanelForPopup", ""), new Rectangle(0, 20, 50, 70));
                    panelRoot.add(getButton("1.2.1.4", "LittlePanelForPopup", ""), new Rectangle(50, 20, 50, 70));
                }
                if (iLifeCycle == 3) {
                    panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));
                    //3 lignes 1 colonne 
                    panelRoot.add(getButton("1.2.1.6", "LittlePanelForPopup", ""), new Rectangle(0, 0, 100, 25));
                    panelRoot.add(getButton("1.2.1.7", "LittlePanelForPopup", ""), new Rectangle(0, 25, 100, 35));
                    panelRoot.add(getButton("1.2.1.5", "LittlePanelForPopup", ""), new Rectangle(0, 60, 100, 35));
                }
            }// business process 1

            if (iBusinessProcess == 2) {

                if (iLifeCycle == 1) {
                    panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));
                    panelRoot.add(getButton("1.2.2.1", "LittlePanelForPopup", ""), new Rectangle(10, 10, 80, 80));
                }

                if (iLifeCycle == 2) {
                    panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));
                    panelRoot.add(getButton("1.2.2.2", "LittlePanelForPopup", ""), new Rectangle(10, 10, 80, 80));
                }
                if (iLifeCycle == 3) {
                    panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));
                    panelRoot.add(getButton("1.2.2.3", "LittlePanelForPopup", ""), new Rectangle(10, 10, 80, 80));
                }
            }// business process 2

            if (iBusinessProcess == 3) {

                if (iLifeCycle == 1) {
                    panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));
                    panelRoot.add(getButton("1.2.3.1", "LittlePanelForPopup", ""), new Rectangle(10, 10, 80, 80));
                }

                if (iLifeCycle == 2) {
                    panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));
                    panelRoot.add(getButton("1.2.3.2", "LittlePanelForPopup", ""), new Rectangle(10, 10, 80, 80));
                }
                if (iLifeCycle == 3) {
                    panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));
                    panelRoot.add(getButton("1.2.3.3", "LittlePanelForPopup", ""), new Rectangle(10, 10, 80, 80));
                }
            }// business process 3

            if (iBusinessProcess == 4) {

                if (iLifeCycle == 1) {
                    panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));
                    panelRoot.add(getButton("1.2.4.1", "LittlePanelForPopup", ""), new Rectangle(10, 10, 80, 80));
                }

                if (iLifeCycle == 2) {
                    panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));
                    panelRoot.add(getButton("1.2.4.2", "LittlePanelForPopup", ""), new Rectangle(10, 10, 80, 80));
                }
                if (iLifeCycle == 3) {
                    panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));
                    panelRoot.add(getButton("1.2.4.3", "LittlePanelForPopup", ""), new Rectangle(10, 10, 80, 80));
                }
            }// business process 4

        } //process Area 1

        //--
        if (iProcessArea == 2) {

            //colonnes
            if (iBusinessProcess == 1) {

                if (iLifeCycle == 1) {

                    panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));
                    panelRoot.add(getButton("1.1.1.1", "LittlePanelForPopup", ""), new Rectangle(10, 20, 80, 70));
                }

                if (iLifeCycle == 2) {
                    panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));
                    panelRoot.add(getButton("1.1.1.2", "LittlePanelForPopup", ""), new Rectangle(0, 0, 100, 20));
                    panelRoot.add(getButton("1.1.1.4", "LittlePanelForPopup", ""), new Rectangle(50, 20, 50, 25));
                    panelRoot.add(getButton("1.1.1.3", "LittlePanelForPopup", ""), new Rectangle(0, 20, 50, 60));
                    panelRoot.add(getButton("1.1.1.5", "LittlePanelForPopup", ""), new Rectangle(50, 45, 50, 35));
                    panelRoot.add(getButton("1.1.1.9", "LittlePanelForPopup", ""), new Rectangle(0, 80, 100, 20));
                }

                if (iLifeCycle == 3) {
                    panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));
                    panelRoot.add(getButton("1.1.1.2", "LittlePanelForPopup", ""), new Rectangle(0, 0, 100, 20));
                    panelRoot.add(getButton("1.1.1.6", "LittlePanelForPopup", ""), new Rectangle(2, 20, 96, 20));
                    panelRoot.add(getButton("1.1.1.7", "LittlePanelForPopup", ""), new Rectangle(2, 45, 96, 33));
                    panelRoot.add(getButton("1.1.1.9", "LittlePanelForPopup", ""), new Rectangle(0, 80, 100, 20));

                }
                if (iLifeCycle == 4) {
                    panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));

                    panelRoot.add(getButton("1.1.1.2", "LittlePanelForPopup", ""), new Rectangle(0, 0, 100, 20));
                    // Between the 20-high top and bottom bands, the 60 units from y 20 to 80 are
                    // split into four rows of 15, starting at 20, 35, 50 and 65.
                    panelRoot.add(getButton("1.1.1.11", "LittlePanelForPopup", ""), new Rectangle(0, 20, 100, 15));
                    panelRoot.add(getButton("1.1.1.10", "LittlePanelForPopup", ""), new Rectangle(0, 35, 50, 15));
                    panelRoot.add(getButton("1.1.1.12", "LittlePanelForPopup", ""), new Rectangle(50, 35, 50, 15));
                    panelRoot.add(getButton("1.1.1.13", "LittlePanelForPopup", ""), new Rectangle(0, 50, 50, 15));
                    panelRoot.add(getButton("1.1.1.15", "LittlePanelForPopup", ""), new Rectangle(50, 50, 50, 15));
                    panelRoot.add(getButton("1.1.1.14", "LittlePanelForPopup", ""), new Rectangle(0, 65, 100, 15));
                    panelRoot.add(getButton("1.1.1.9", "LittlePanelForPopup", ""), new Rectangle(0, 80, 100, 20));

                }

            } //iBusinessProcess 1
            if (iBusinessProcess == 2) {

                if (iLifeCycle == 1) {
                    panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));
                    panelRoot.add(getButton("1.1.2.1", "LittlePanelForPopup", ""), new Rectangle(10, 10, 80, 80));
                }

                if (iLifeCycle == 2) {
                    panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));
                    panelRoot.add(getButton("1.1.2.2", "LittlePanelForPopup", ""), new Rectangle(10, 10, 80, 80));
                }
                if (iLifeCycle == 3) {
                    panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));
                    panelRoot.add(getButton("1.1.2.3", "LittlePanelForPopup", ""), new Rectangle(2, 5, 96, 45));
                    panelRoot.add(getButton("1.1.2.4", "LittlePanelForPopup", ""), new Rectangle(2, 50, 96, 45));
                }
                if (iLifeCycle == 4) {
                    panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));
                    panelRoot.add(getButton("1.1.2.5", "LittlePanelForPopup", ""), new Rectangle(10, 10, 80, 80));
                }

            }
            if (iBusinessProcess == 3) {

                if (iLifeCycle == 1) {
                    panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));
                    panelRoot.add(getButton("1.1.3.1", "LittlePanelForPopup", ""), new Rectangle(10, 10, 80, 40));
                    panelRoot.add(getButton("1.1.3.7", "LittlePanelForPopup", ""), new Rectangle(10, 50, 80, 40));
                }

                if (iLifeCycle == 2) {
                    panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));
                    panelRoot.add(getButton("1.1.3.2", "LittlePanelForPopup", ""), new Rectangle(5, 2, 85, 38));
                    panel = getButton("1.1.3.5", "LittlePanelForPopup", "");
                    // The cast holds because the LittlePanelForPopup type makes getButton return a
                    // GridLayout wrapper whose only child, at index 0, is the MultiTextPane label.
                    MultiTextPane jpe = (MultiTextPane) panel.getComponent(0);
                    jpe.setLengthLine(30);
                    panelRoot.add(panel, new Rectangle(0, 40, 100, 40));
                }
                if (iLifeCycle == 3) {
                    panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));
                    panelRoot.add(getButton("1.1.3.3", "LittlePanelForPopup", ""), new Rectangle(2, 1, 96, 32));
                    panelRoot.add(getButton("1.1.3.4", "LittlePanelForPopup", ""), new Rectangle(2, 34, 96, 32));
                    panel = getButton("1.1.3.5", "LittlePanelForPopup", "");
                    MultiTextPane jpe = (MultiTextPane) panel.getComponent(0);
                    jpe.setLengthLine(30);
                    panelRoot.add(panel, new Rectangle(2, 67, 96, 32));
                }
                if (iLifeCycle == 4) {
                    panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));
                    panel = getButton("1.1.3.5", "LittlePanelForPopup", "");
                    MultiTextPane jpe = (MultiTextPane) panel.getComponent(0);
                    jpe.setLengthLine(30);
                    panelRoot.add(panel, new Rectangle(0, 35, 100, 40));
                    panelRoot.add(getButton("1.1.3.6", "LittlePanelForPopup", ""), new Rectangle(0, 0, 100, 32));
                }

            }
            if (iBusinessProcess == 4) {

                if (iLifeCycle == 1) {
                    panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));
                    panelRoot.add(getButton("1.1.4.1", "LittlePanelForPopup", ""), new Rectangle(10, 10, 80, 80));
                }

                if (iLifeCycle == 2) {
                    panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));
                    panelRoot.add(getButton("1.1.4.2", "LittlePanelForPopup", ""), new Rectangle(10, 10, 80, 70));
                    panelRoot.add(getButton("1.1.4.6", "LittlePanelForPopup", ""), new Rectangle(0, 80, 100, 20));
                }
                if (iLifeCycle == 3) {
                    panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));
                    panelRoot.add(getButton("1.1.4.3", "LittlePanelForPopup", ""), new Rectangle(2, 3, 96, 37));
                    panelRoot.add(getButton("1.1.4.4", "LittlePanelForPopup", ""), new Rectangle(2, 40, 96, 40));
                    panelRoot.add(getButton("1.1.4.6", "LittlePanelForPopup", ""), new Rectangle(2, 80, 96, 20));
                }
                if (iLifeCycle == 4) {
                    panelRoot.setLayout(new CellLayout(new Dimension(100, 100)));
                    panelRoot.add(getButton("1.1.4.5", "LittlePanelForPopup", ""), new Rectangle(10, 10, 80, 70));
                    panelRoot.add(getButton("1.1.4.6", "LittlePanelForPopup", ""), new Rectangle(0, 80, 100, 20));
                }

            }
        } //process Area 2

        // Mirrors the area 3 block of getLitlePanelDesignV4_0 cell by cell, except in business
        // process 4, where the left button is 40 high instead of 60 and so ends at y 80.
        if (iProcessArea == 3) {

            if (iBusinessProcess == 1) {
                //colonnes
                panelRoot.add(getButton(67, "LittlePanelForPopup", ""), new Rectangle(0, 20, 25, 80));
                // Ids go straight to getButton(int), so no UID lookup happens; an id with no
                // entity still yields a button labelled "process not found" with an empty UID
                // property.
                panelRoot.add(getButton(68, "LittlePanelForPopup", ""), new Rectangle(25, 20, 25, 80));
                panelRoot.add(getButton(69, "LittlePanelForPopup", ""), new Rectangle(50, 20, 25, 80));
                panelRoot.add(getButton(70, "LittlePanelForPopup", ""), new Rectangle(75, 20, 25, 80));
            }
            if (iBusinessProcess == 2) {
                //colonnes
                panelRoot.add(getButton(71, "LittlePanelForPopup", ""), new Rectangle(0, 20, 33, 40));
                // Business process 2 places id 800 in the lower left cell, below 71, while 72 to
                // 75 fill the other two columns.
                panelRoot.add(getButton(800, "LittlePanelForPopup", ""), new Rectangle(0, 60, 33, 40));
                panelRoot.add(getButton(72, "LittlePanelForPopup", ""), new Rectangle(33, 20, 33, 40));
                panelRoot.add(getButton(73, "LittlePanelForPopup", ""), new Rectangle(33, 60, 33, 40));
                panelRoot.add(getButton(74, "LittlePanelForPopup", ""), new Rectangle(66, 20, 33, 40));
                panelRoot.add(getButton(75, "LittlePanelForPopup", ""), new Rectangle(66, 60, 33, 40));

            }
            if (iBusinessProcess == 3) {
                panelRoot.add(getButton(76, "LittlePanelForPopup", ""), new Rectangle(0, 20, 20, 80));
                panelRoot.add(getButton(77, "LittlePanelForPopup", ""), new Rectangle(20, 20, 20, 80));
                panelRoot.add(getButton(78, "LittlePanelForPopup", ""), new Rectangle(40, 20, 20, 80));
                panelRoot.add(getButton(79, "LittlePanelForPopup", ""), new Rectangle(60, 20, 20, 80));
                panelRoot.add(getButton(80, "LittlePanelForPopup", ""), new Rectangle(80, 20, 20, 80));
            }
            if (iBusinessProcess == 4) {
                panelRoot.add(getButton(81, "LittlePanelForPopup", ""), new Rectangle(0, 40, 50, 40));
                panelRoot.add(getButton(82, "LittlePanelForPopup", ""), new Rectangle(50, 20, 50, 40));
                panelRoot.add(getButton(83, "LittlePanelForPopup", ""), new Rectangle(50, 60, 50, 40));

            }
            if (iBusinessProcess == 5) {
                //colonnes
                panelRoot.add(getButton(84, "LittlePanelForPopup", ""), new Rectangle(0, 20, 33, 80));
                panelRoot.add(getButton(85, "LittlePanelForPopup", ""), new Rectangle(33, 20, 33, 80));
                panelRoot.add(getButton(86, "LittlePanelForPopup", ""), new Rectangle(66, 20, 33, 80));

            }
            if (iBusinessProcess == 6) {
                //colonnes
                panelRoot.add(getButton(87, "LittlePanelForPopup", ""), new Rectangle(0, 20, 20, 80));
                panelRoot.add(getButton(88, "LittlePanelForPopup", ""), new Rectangle(20, 20, 20, 80));
                panelRoot.add(getButton(89, "LittlePanelForPopup", ""), new Rectangle(40, 20, 20, 80));
                panelRoot.add(getButton(90, "LittlePanelForPopup", ""), new Rectangle(60, 20, 20, 40));
                panelRoot.add(getButton(91, "LittlePanelForPopup", ""), new Rectangle(60, 60, 20, 40));
                panelRoot.add(getButton(92, "LittlePanelForPopup", ""), new Rectangle(80, 20, 20, 80));
            }
            if (iBusinessProcess == 7) {
                //colonnes
                panelRoot.add(getButton(97, "LittlePanelForPopup", ""), new Rectangle(0, 20, 33, 80));
                //colonne 2
                panelRoot.add(getButton(93, "LittlePanelForPopup", ""), new Rectangle(33, 20, 33, 40));
                panelRoot.add(getButton(94, "LittlePanelForPopup", ""), new Rectangle(33, 60, 33, 40));
                //colonne 3 
                panelRoot.add(getButton(95, "LittlePanelForPopup", ""), new Rectangle(66, 20, 33, 40));
                panelRoot.add(getButton(96, "LittlePanelForPopup", ""), new Rectangle(66, 60, 33, 40));
            }

        }

        return panelRoot;
    }

    /**
     * Builds a transparent wrapper around a single MultiTextPane title label for a process id,
     * registers the label under its id and attaches the shared mouse listener when one is set.
     * Unlike getButton, it sets no class or UID client property and leaves the name text
     * unchanged.
     */
    public static JPanel getTitledButton(int id) {

        // A one-cell GridLayout makes the label fill the whole wrapper.
        JPanel panelRoot = new JPanel(new GridLayout(1, 1));
        panelRoot.setOpaque(false);
        panelRoot.setFocusable(false);

        String sLabel = getProcessName(id);

        // The wrap length of the label comes from AttributeProcess for this id.
        int iLenthLine = AttributeProcess.getStringLength(id);

        MultiTextPane celabel = new MultiTextPane(sLabel, " ", iLenthLine);
        celabel.setId(id);

        celabel.setBorder(new EmptyBorder(0, 0, 0, 0));
        if (id > 3) {
            celabel.setVerticalAlignment(4);
        }

        // Registration makes the label findable by id; it fails with a NullPointerException if
        // setJPERegister has not been called.
        htJPERegister.put(celabel.getId(), celabel);

        if (LittlePanelDesignerTOM.listenerMouse != null) {
            celabel.addMouseListener(LittlePanelDesignerTOM.listenerMouse);
        }
        celabel.setHorizontalAlignment(7);
        celabel.setTextAlignment(7);

        // Font by id range: 4 to 11 plain 12, 12 to 18 plain 11, anything else, including 1 to 3
        // and 19 upward, bold 12; id 12, for example, falls in the second range.
        if (id > 3 && id < 12) {
            celabel.setFont(new Font("Arial", Font.PLAIN, 12));
        } else if (id > 11 && id < 19) {
            celabel.setFont(new Font("Arial", Font.PLAIN, 11));
        } else {
            celabel.setFont(new Font("Arial", Font.BOLD, 12));
        }

        panelRoot.add(celabel);

        return panelRoot;
    }

    /**
     * Resolves a UID to a process id and delegates to getButton(int). An entity found by UID
     * supplies its PE_ID; a string with no dot that matches no UID is parsed as a plain id, so
     * "67" gives id 67. A dotted UID with no entity falls back to the UID "0", which, unless "0"
     * is itself a UID, parses to id 0 and gives a label reading "process not found 0". A dot-free
     * string that is not a number makes Integer.parseInt throw NumberFormatException.
     */
    public static JPanel getButton(String uid, String typebutton, String typeGUI) {

        ProcessEntity pe = DataManager.getInstance().getProcessEntityForUID(uid);
        if (pe != null) {
            return getButton(pe.getPE_ID(), typebutton, typeGUI);
        } else {
            // The fallback to "0" makes at most one more call, because "0" has no dot, so that
            // call either finds an entity or parses the string.
            if (uid.indexOf(".") == -1) {
                return getButton(Integer.parseInt(uid), typebutton, typeGUI);
            }
        }
        return getButton("0", typebutton, typeGUI);
    }

    /**
     * Builds the label for a process id and shapes it by typebutton. The label first gets the name
     * from getProcessName, the typebutton string as its "class" client property, the entity UID or
     * an empty string as "UID", and the shared mouse listener; navigation_synoptic_PA later swaps
     * in a new label without these properties. ProcessArea, BPPanelL2, ITILPanel, LifeCycle,
     * LifeCycleForPopup, BusinessProcess and BusinessProcessForPopup return the label itself,
     * which compiles because MultiTextPane is a JPanel subtype; other types return it inside a
     * one-cell GridLayout wrapper.
     */
    public static JPanel getButton(int id, String typebutton, String typeGUI) {
       
        // The one-cell GridLayout stretches the label to the size of the wrapper, which is the
        // cell that the layout builders assign through the Rectangle constraint.
        JPanel panelRoot = new JPanel(new GridLayout(1, 1));

        panelRoot.setOpaque(true);
        panelRoot.setFocusable(false);

        String sLabel = getProcessName(id);
        // Occurrences of "ITIL" are removed from the displayed text; the tooltip and the
        // abbreviations further down are built from this stripped text as well.
        sLabel = sLabel.replace("ITIL", "");

        // This AttributeProcess value is only the starting wrap length; most types below overwrite
        // it through setLengthLine.
        int iLenthLine = AttributeProcess.getStringLength(id);
        if (id == 313) {
            System.out.println(id + ":" + iLenthLine);
        }
        MultiTextPane celabel = new MultiTextPane(sLabel, " ", iLenthLine);
        celabel.setId(id);
        
        // The "class" property records the requested type on the label itself; the
        // navigation_synoptique case of the LifeCycle branch overwrites it.
        celabel.putClientProperty("class", typebutton);

        celabel.setId(id);
        // The entity is fetched again here to read its UID; a missing entity stores an empty
        // string rather than leaving the property unset.
        ProcessEntity pe = DataManager.getInstance().getProcessEntity(id);
        if (pe != null) {
            celabel.putClientProperty("UID", pe.getUID());
        } else {
            celabel.putClientProperty("UID", "");
        }
      
        // Attached before the type checks, so labels that return early also carry the listener.
        if (LittlePanelDesignerTOM.listenerMouse != null) {
            celabel.addMouseListener(LittlePanelDesignerTOM.listenerMouse);
        }

        // ProcessArea returns the bare label with double buffering on and the AttributeProcess
        // wrap length, with no wrapper and no register entry.
        if (typebutton.equals("ProcessArea")) {
            celabel.setDoubleBuffered(true);
            return celabel;

        } else if (typebutton.equals("BPPanelL2")) {
            // BPPanelL2 and ITILPanel take their wrap length from GUIConfSupplier for this id and
            // return the bare label.
            iLenthLine = GUIConfSupplier.getInstance().getProcessLinesLength(id);
            celabel.setLengthLine(iLenthLine);
            return celabel;

        } else if (typebutton.equals("ITILPanel")) {
            iLenthLine = GUIConfSupplier.getInstance().getProcessLinesLength(id);
            celabel.setLengthLine(iLenthLine);
            return celabel;

        } else if (typebutton.equals("BPTitledPanel")) {

            // BPTitledPanel does not return here; it falls through the checks below, none of which
            // match it, and ends up as a transparent label inside the transparent panelRoot.
            iLenthLine = GUIConfSupplier.getInstance().getProcessLinesLength(id);
            celabel.setLengthLine(iLenthLine);

            panelRoot.setOpaque(false);
            celabel.setOpaque(false);

        }

        // The four small-panel types share this styling: the configured wrap length, the shared
        // font, a shadow border on the wrapper, a tooltip and registration. They fall through to
        // the end of the method, so callers get the wrapper, whose child 0 is the label.
        if (typebutton.equals("LittlePanel")
                || typebutton.equals("LittlePanelForPopup")
                || typebutton.equals("LittlePanelITIL")
                || typebutton.equals("LittlePanelForPopupITIL")) {


            iLenthLine = GUIConfSupplier.getInstance().getProcessLinesLength(id);
            celabel.setLengthLine(iLenthLine);
            // Reads the static font at this moment; setSubProcessFont must be called beforehand
            // for these buttons to use a chosen font.
            celabel.setFont(font);

            panelRoot.setBorder(new ShadowBorderPanel(2, 2));
            panelRoot.setOpaque(false);


            // The hierarchy text from Hierarchycalculator goes before the name in the HTML
            // tooltip, giving the hierarchy, a dash and the stripped name on a yellow background.
            String hierarchy = Hierarchycalculator.getInstance().getHierarchy(id);

            celabel.setToolTipText("<html><body bgcolor= yellow><font size=4>" + hierarchy + " - " + sLabel + " </font></body></html>");
            // Registered under the label id, so when two small panels are built for the same id,
            // the register keeps only the most recent label.
            htJPERegister.put(celabel.getId(), celabel);

        } //simple panel

        //conteneur des lifeCycles
        if (typebutton.equals("LifeCycle") || typebutton.equals("LifeCycleForPopup")) {
            // LifeCycle and LifeCycleForPopup give the wrapper a white background with alpha 100
            // out of 255, but they return the label itself, so neither the wrapper nor that
            // background is part of the result.
            panelRoot.setBackground(new Color(255, 255, 255, 100));
            celabel.setOpaque(true);

            if (typeGUI.equals("role BP title button in popup lifecycle")) {
                // The popup title value of typeGUI gives a wrap length of 30; any other typeGUI
                // value gives 20.
                iLenthLine = 30;
            } else {
                iLenthLine = 20;
            }

            celabel.setLengthLine(iLenthLine);
            // Uses the same id ranges as getTitledButton, but the fallback is bold 11 instead of
            // bold 12.
            if (id > 3 && id < 12) {
                celabel.setFont(new Font("Arial", Font.PLAIN, 12));
            } else if (id > 11 && id < 19) {
                celabel.setFont(new Font("Arial", Font.PLAIN, 11));
            } else {
                celabel.setFont(new Font("Arial", Font.BOLD, 11));
            }

            if (typeGUI.equals("navigation_synoptique")) {

                // In navigation_synoptique mode, the label shows the initials from getAbreviation,
                // its class becomes LifeCycle even for LifeCycleForPopup, and the font is forced
                // to bold 11, overriding the id-based choice just made.
                sLabel = getAbreviation(sLabel);
                celabel.putClientProperty("class","LifeCycle");
                celabel.setMultiText(sLabel);
                celabel.setFont(new Font("Arial", Font.BOLD, 11));

            }

            return celabel;
        }

        if (typebutton.equals("BusinessProcess") || typebutton.equals("BusinessProcessForPopup")) {

            // Business process labels always wrap at 30, whatever the configuration holds, and are
            // returned bare.
            iLenthLine = 30;
            celabel.setLengthLine(iLenthLine);

            return celabel;
        }

        // This type discards the label built above and creates a new one from the abbreviated
        // name; the replacement gets no class or UID property and no tooltip, while the discarded
        // label already received the mouse listener.
        if (typebutton.equals("navigation_synoptic_PA")) {

            panelRoot.setOpaque(false);
            panelRoot.setFocusable(false);

            sLabel = getAbreviation(sLabel);

            iLenthLine = AttributeProcess.getStringLength(id);

            celabel = new MultiTextPane(sLabel, " ", iLenthLine);
            celabel.setId(id);

            celabel.setBorder(new EmptyBorder(0, 0, 0, 0));
            if (id > 3) {
                celabel.setVerticalAlignment(4);
            }

            // The register holds the new label for this id, not the discarded one.
            htJPERegister.put(celabel.getId(), celabel);

            if (LittlePanelDesignerTOM.listenerMouse != null) {
                celabel.addMouseListener(LittlePanelDesignerTOM.listenerMouse);
            }
            celabel.setHorizontalAlignment(7);
            celabel.setTextAlignment(7);

            // For the two plain ranges, font sizes here are one point smaller than in
            // getTitledButton: 11 for ids 4 to 11, 10 for 12 to 18, and bold 11 otherwise.
            if (id > 3 && id < 12) {
                celabel.setFont(new Font("Arial", Font.PLAIN, 11));
            } else if (id > 11 && id < 19) {
                celabel.setFont(new Font("Arial", Font.PLAIN, 10));
            } else {
                celabel.setFont(new Font("Arial", Font.BOLD, 11));
            }

        }

        // Reached by BPTitledPanel, the four small-panel types, navigation_synoptic_PA and any
        // unrecognised type; an unrecognised type gets the plain opaque wrapper around the
        // unstyled label.
        panelRoot.add(celabel);
        return panelRoot;
    }
    /**
     * get the abrevation
     *
     * @param sBuf
     * @return
     */
    private static String getAbreviation(String sBuf) {

        // Builds initials from a name: each space-separated token adds its first character in
        // upper case, "et", "and" and "y" become "&", and the listed articles and a lone "(" add
        // nothing. Matching is exact and case sensitive, so "Et" counts as an ordinary word. For
        // "Gestion de la production" the tokens give G, nothing, nothing and P, so the result is
        // "GP". An empty name gives an empty string.
        String abreviation = "";
        String cLabel = sBuf;

        StringTokenizer tokenizer = new StringTokenizer(cLabel, " ");
        while (tokenizer.hasMoreTokens()) {

            String token = tokenizer.nextToken();
            //on ignore les articles par cisi par la
            if (token.equals("et") || token.equals("and") || token.equals("y")) {
                // The connector is kept as "&" for now and is dropped below if the result ends up
                // longer than four characters.
                abreviation += "&";
            } else if (token.equals("en") || token.equals("de") || token.equals("las") || token.equals("los") || token.equals("la") || token.equals("del")) {
            } else if (token.equals("de") || token.equals("du") || token.equals("un") || token.equals("une") || token.equals("le")|| token.equals("la")|| token.equals("les")) {
            } else if (token.equals("(")) {
            } else {
                // StringTokenizer returns no empty tokens, so substring(0, 1) always has a first
                // character; a token such as "(suite" still adds "(".
                abreviation += token.substring(0, 1).toUpperCase();
            }

        }

        // au-dela de 4 lettres, on retire les '&'
        if (abreviation.length() > 4) {
            // Only results longer than four characters lose their ampersands: "Ventes et
            // marketing" keeps "V&M", but "Achats Biens Contrats et Dépenses" gives "ABC&D", five
            // characters, which becomes "ABCD". replaceAll takes a regex, in which "&" has no
            // special meaning.
            abreviation = abreviation.replaceAll("&", "");
        }

        return abreviation;
    }
}
