package kr.or.fendetec.cw.extension;

import bluej.extensions.BClass;
import bluej.extensions.BlueJ;
import bluej.extensions.MenuGenerator;

import javax.swing.JMenuItem;

//******************************************************************
// A MenuGenerator extension
//******************************************************************
/**
 * Adds the Class Wizard item to the class menus.
 */
class MenuBuilder extends MenuGenerator
{
    private BlueJ bluej;

    //-------------------------------------------------------------
    // Constructor
    //-------------------------------------------------------------
    /**
     * Constructor for MenuBuilder
     * @param bluej1 A reference back to our BlueJ
     */
    public MenuBuilder(BlueJ bluej1)
    {
        bluej = bluej1;
    }
    
    /**
    * Override from MenuGenerator
    */
   public JMenuItem getClassMenuItem(BClass clicked)
   {

       // A fresh wizard is built each time a menu is requested, tied to the class that was
       // clicked.
       ClassWizard classWizard = new ClassWizard(clicked,bluej);
       try {
    	   JMenuItem item = new JMenuItem(classWizard); 

		   // The item is offered for every class, but it can only be used once the class is
		   // compiled.
		   if ( clicked.isCompiled() )
			   item.setEnabled(true);
		   else
			   item.setEnabled(false);
			return item;
       } catch (Exception e) {
    	   JMenuItem item = new JMenuItem("Class Wizard cannot execute");
    	   return item;
       }

   }
}
