/*
 * Defines the contract the host activity gives its content fragments for navigation and for the
 * shared header. Each fragment casts its activity to this type in onAttach, then writes its title
 * into the header text view, binds the header icon to a back target and calls add methods to move
 * between screens. Every screen has an add/remove pair, and each add takes a flag for whether the
 * move joins the back stack; the poison screens always pass true.
 */
package com.garreno.wbhealth.vpis.data.ui.inter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

public interface HomeInterface {

	public void setupUI(View view);

	public void goBack();

	public void hideKeyboard();

	/**
	 * Header icon that each fragment makes visible and binds to its own back target, for example
	 * addModuleSelectionFrag from the about-poison screen or addFirstAidFrag from the first-aid
	 * pages.
	 */
	public ImageView getHeaderImageView();

	/**
	 * Header title that each fragment overwrites in onViewCreated, choosing English or
	 * other-language text from AppContext.SEL_LANG.
	 */
	public TextView getHeaderTextView();

	public DrawerLayout getDrawerLayout();

	/**
	 * Lets a caller turn the drawer on or off without reaching into the DrawerLayout returned
	 * above.
	 */
	public void setDrawerEnabled(boolean enabled);
	
	public void clearBackStack();
	
	public void removeAllFrag();
	
	/**
	 * The boolean is the caller's choice of whether this navigation step is kept on the back
	 * stack.
	 */
	public void addModuleSelectionFrag(boolean addToBackStack);
	public void removeModuleSelectionFrag();
	
	public void addLanguageSelectionFrag(boolean addToBackStack);
	public void removeLanguageSelectionFrag();
	
	public void addDisclaimerFrag(boolean addToBackStack);
	public void removeDisclaimerFrag();

	public void addPreventionTipsFrag(boolean addToBackStack);
	public void removePreventionTipsFrag();

	public void addPreventPoisonMedicationElderlyFrag(boolean addToBackStack);
	public void removePreventPoisonMedicationElderlyFrag();

	public void addPreventAccidentalPoisoningChildrenFrag(boolean addToBackStack);
	public void removePreventAccidentalPoisoningChildrenFrag();

	public void addSafeHandlingStoragePesticidesFrag(boolean addToBackStack);
	public void removeSafeHandlingStoragePesticidesFrag();

	public void addDoFrag(boolean addToBackStack);
	public void removeDoFrag();

	public void addDontFrag(boolean addToBackStack);
	public void removeDontFrag();

	public void addAboutSnakeFrag(boolean addToBackStack);
	public void removeAboutSnakeFrag();

	public void addListSnakesFrag(boolean addToBackStack);
	public void removeListSnakesFrag();

	public void addListVenomSnakesFrag(boolean addToBackStack);
	public void removeListVenomSnakesFrag();
	
	public void addListNonVenomSnakesFrag(boolean addToBackStack);
	public void removeListNonVenomSnakesFrag();
	
	public void addListPoisonousMushrooms(boolean addToBackStack);
	public void removeListPoisonousMushroomsFrag();

	public void addFirstAidFrag(boolean addToBackStack);
	public void removeFirstAidFrag();

	public void addFirstAidEyeExposureFrag(boolean addToBackStack);
	public void removeFirstAidEyeExposureFrag();
	
	public void addFirstAidInhaledPoisonFrag(boolean addToBackStack);
	public void removeFirstAidInhaledPoisonFrag();
	
	public void addFirstAidIngestedPoisonFrag(boolean addToBackStack);
	public void removeFirstAidIngestedPoisonFrag();
	
	public void addFirstAidStingsFrag(boolean addToBackStack);
	public void removeFirstAidStingsFrag();
	
	public void addFirstAidClosedOnesFrag(boolean addToBackStack);
	public void removeFirstAidClosedOnesFrag();

	public void addFirstAidDermatologicalExposureFrag(boolean addToBackStack);
	public void removeFirstAidDermatologicalExposureFrag();
	
	public void addHabitatBehaviourSnakeFrag(boolean addToBackStack);
	public void removeHabitatBehaviourSnakeFrag();
	
	public void addListCommonPoisonFrag(boolean addToBackStack);
	public void removeListCommonPoisonFrag();
	
	public void addPoisonControlFrag(boolean addToBackStack);
	public void removePoisonControlFrag();
	
	public void addMushroomPoisoningFrag(boolean addToBackStack);
	public void removeMushroomPoisoningFrag();
	
	public void addMushroomImpInfoFrag(boolean addToBackStack);
	public void removeMushroomImpInfoFrag();
	
	public void addMushroomClinicalFeaturesFrag(boolean addToBackStack);
	public void removeMushroomClinicalFeaturesFrag();
	
	public void addDoAndDontFrag(boolean addToBackStack);
	public void removeDoAndDontFrag();
	
	public void addAboutPoisonFrag(boolean addToBackStack);
	public void removeAboutPoisonFrag();

	public void addPreventiveMeasureFrag(boolean addToBackStack);
	public void removePreventiveMeasureFrag();

	public void addPreventiveMeasureTipsFrag(boolean addToBackStack);
	public void removePreventiveMeasureTipsFrag();

	public void addImportantInformationFrag(boolean addToBackStack);
	public void removeImportantInformationFrag();	

	/**
	 * playMediaPlayer is keyed by both a language and a section code, so callers must supply both;
	 * stopMediaPlayer takes neither.
	 */
	public void playMediaPlayer(String language, String sectionCode);
	public void stopMediaPlayer();
	
}
