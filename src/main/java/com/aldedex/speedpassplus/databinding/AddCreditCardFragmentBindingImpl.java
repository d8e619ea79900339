/*
 * Binds the add-credit-card screen's views to an AddCreditCardViewModel in both directions. Card
 * number, expiry date, CVV, city, state and zip code flow from the view model's cardFields into
 * six edit texts, and text typed into them is written back by one inverse listener per field. Each
 * error ObservableField on cardFields drives the error on its matching CustomTextInputLayout, and
 * the view model also supplies focus listeners for five fields and the save action. Changes are
 * tracked as bits in mDirtyFlags: setViewModel, invalidateAll and the onChange handlers set bits
 * under a lock, and executeBindings takes and clears them, then refreshes only the views whose
 * bits are set.
 */
package com.aldedex.speedpassplus.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AddCreditCardFragmentBindingImpl
	extends com.aldedex.speedpassplus.databinding.AddCreditCardFragmentBinding
		implements com.aldedex.speedpassplus.generated.callback.OnClickListener.Listener {

	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Views that have an id but no binding expression, mapped to their slot in the bindings
		// array: title goes to 14, iconCamera to 15 and cancelButton to 16, which the private
		// constructor casts and hands to the superclass.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(com.aldedex.speedpassplus.R.id.title, 14);
		sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.iconCamera, 15);
		sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.cancelButton, 16);
	}

	/**
	 * Root ScrollView from slot 0 of the bindings array; it is kept here because it is not among
	 * the views passed to the superclass constructor.
	 */
	@NonNull
	private final android.widget.ScrollView mboundView0;
	/**
	 * Click listener for the save button, built once in the constructor with source id 1 and
	 * attached in executeBindings; its clicks come back into _internalCallbackOnClick.
	 */
	@Nullable
	private final android.view.View.OnClickListener mCallback19;
	// Inverse Binding Event Handlers
	private androidx.databinding.InverseBindingListener cardNumberEditTextandroidTextAttrChanged
		= new androidx.databinding.InverseBindingListener() {
		// Runs when the card number text changes in the view: it reads the current text and stores
		// it into viewModel.cardFields.cardNumber. mViewModel is copied to a local first, so a
		// concurrent setViewModel cannot swap it between the null check and the use. If either the
		// view model or its cardFields is null, the typed text is not stored anywhere and only the
		// view holds it.
		@Override
		public void onChange() {
			// Inverse of viewModel.cardFields.cardNumber
			//         is viewModel.cardFields.setCardNumber((java.lang.String) m)
			java.lang.String m
				= com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel.getStringWIthSelection(
				cardNumberEditText);
			// localize variables for thread safety
			// viewModel
			com.aldedex.speedpassplus.ui.payment_method.add_credit_card.AddCreditCardViewModel
				viewModel = mViewModel;
			// viewModel.cardFields
			com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model.CreditCardFields
				viewModelCardFields = null;
			// viewModel != null
			boolean viewModelJavaLangObjectNull
				= false;
			// viewModel.cardFields != null
			boolean viewModelCardFieldsJavaLangObjectNull
				= false;



			viewModelJavaLangObjectNull
				= (viewModel) != (null);
			if (viewModelJavaLangObjectNull) {


				viewModelCardFields
					= viewModel.getCardFields();

				viewModelCardFieldsJavaLangObjectNull
					= (viewModelCardFields) != (null);
				if (viewModelCardFieldsJavaLangObjectNull) {




					// If CreditCardFields then notifies its cardNumber property,
					// onChangeViewModelCardFields sets bit 0x100 and executeBindings pushes the
					// value back to this same view with setText.
					viewModelCardFields.setCardNumber(((java.lang.String) (m)));
				}
			}
		}
	};
	private androidx.databinding.InverseBindingListener cityEdiTextandroidTextAttrChanged
		= new androidx.databinding.InverseBindingListener() {
		// Same write-back path for the city field: the text read from cityEdiText goes to
		// cardFields.setCity, or nowhere when the view model or cardFields is missing. This field
		// also gets setLettersOnly(true) in executeBindings.
		@Override
		public void onChange() {
			// Inverse of viewModel.cardFields.city
			//         is viewModel.cardFields.setCity((java.lang.String) m)
			java.lang.String m
				= com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel.getStringWIthSelection(
				cityEdiText);
			// localize variables for thread safety
			// viewModel.cardFields
			com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model.CreditCardFields
				viewModelCardFields = null;
			// viewModel
			com.aldedex.speedpassplus.ui.payment_method.add_credit_card.AddCreditCardViewModel
				viewModel = mViewModel;
			// viewModel != null
			boolean viewModelJavaLangObjectNull
				= false;
			// viewModel.cardFields != null
			boolean viewModelCardFieldsJavaLangObjectNull
				= false;



			viewModelJavaLangObjectNull
				= (viewModel) != (null);
			if (viewModelJavaLangObjectNull) {


				viewModelCardFields
					= viewModel.getCardFields();

				viewModelCardFieldsJavaLangObjectNull
					= (viewModelCardFields) != (null);
				if (viewModelCardFieldsJavaLangObjectNull) {




					viewModelCardFields.setCity(((java.lang.String) (m)));
				}
			}
		}
	};
	private androidx.databinding.InverseBindingListener cvvEditTextandroidTextAttrChanged
		= new androidx.databinding.InverseBindingListener() {
		// Copies the CVV text into cardFields.setCvv under the same two null guards; a
		// notification of property 12 from cardFields would bring it back to the view as bit
		// 0x400.
		@Override
		public void onChange() {
			// Inverse of viewModel.cardFields.cvv
			//         is viewModel.cardFields.setCvv((java.lang.String) m)
			java.lang.String m
				= com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel.getStringWIthSelection(
				cvvEditText);
			// localize variables for thread safety
			// viewModel
			com.aldedex.speedpassplus.ui.payment_method.add_credit_card.AddCreditCardViewModel
				viewModel = mViewModel;
			// viewModel != null
			boolean viewModelJavaLangObjectNull
				= false;
			// viewModel.cardFields
			com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model.CreditCardFields
				viewModelCardFields = null;
			// viewModel.cardFields != null
			boolean viewModelCardFieldsJavaLangObjectNull
				= false;



			viewModelJavaLangObjectNull
				= (viewModel) != (null);
			if (viewModelJavaLangObjectNull) {


				viewModelCardFields
					= viewModel.getCardFields();

				viewModelCardFieldsJavaLangObjectNull
					= (viewModelCardFields) != (null);
				if (viewModelCardFieldsJavaLangObjectNull) {




					viewModelCardFields.setCvv(((java.lang.String) (m)));
				}
			}
		}
	};
	private androidx.databinding.InverseBindingListener expiryDateEditTextandroidTextAttrChanged
		= new androidx.databinding.InverseBindingListener() {
		// Copies the expiry date text into cardFields.setExpiryDate; the string is passed on as
		// read, with no parsing or format check in this listener.
		@Override
		public void onChange() {
			// Inverse of viewModel.cardFields.expiryDate
			//         is viewModel.cardFields.setExpiryDate((java.lang.String) m)
			java.lang.String m
				= com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel.getStringWIthSelection(
				expiryDateEditText);
			// localize variables for thread safety
			// viewModel != null
			boolean viewModelJavaLangObjectNull
				= false;
			// viewModel
			com.aldedex.speedpassplus.ui.payment_method.add_credit_card.AddCreditCardViewModel
				viewModel = mViewModel;
			// viewModel.cardFields != null
			boolean viewModelCardFieldsJavaLangObjectNull
				= false;
			// viewModel.cardFields
			com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model.CreditCardFields
				viewModelCardFields = null;



			viewModelJavaLangObjectNull
				= (viewModel) != (null);
			if (viewModelJavaLangObjectNull) {


				viewModelCardFields
					= viewModel.getCardFields();

				viewModelCardFieldsJavaLangObjectNull
					= (viewModelCardFields) != (null);
				if (viewModelCardFieldsJavaLangObjectNull) {




					viewModelCardFields.setExpiryDate(((java.lang.String) (m)));
				}
			}
		}
	};
	private androidx.databinding.InverseBindingListener stateEditTextandroidTextAttrChanged
		= new androidx.databinding.InverseBindingListener() {
		// Copies the state text into cardFields.setState. The state field gets a text watcher,
		// text and error bindings, but no focus listener in executeBindings.
		@Override
		public void onChange() {
			// Inverse of viewModel.cardFields.state
			//         is viewModel.cardFields.setState((java.lang.String) m)
			java.lang.String m
				= com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel.getStringWIthSelection(
				stateEditText);
			// localize variables for thread safety
			// viewModel
			com.aldedex.speedpassplus.ui.payment_method.add_credit_card.AddCreditCardViewModel
				viewModel = mViewModel;
			// viewModel.cardFields
			com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model.CreditCardFields
				viewModelCardFields = null;
			// viewModel != null
			boolean viewModelJavaLangObjectNull
				= false;
			// viewModel.cardFields != null
			boolean viewModelCardFieldsJavaLangObjectNull
				= false;



			viewModelJavaLangObjectNull
				= (viewModel) != (null);
			if (viewModelJavaLangObjectNull) {


				viewModelCardFields
					= viewModel.getCardFields();

				viewModelCardFieldsJavaLangObjectNull
					= (viewModelCardFields) != (null);
				if (viewModelCardFieldsJavaLangObjectNull) {




					viewModelCardFields.setState(((java.lang.String) (m)));
				}
			}
		}
	};
	private androidx.databinding.InverseBindingListener zipCodeEditTextandroidTextAttrChanged
		= new androidx.databinding.InverseBindingListener() {
		// Copies the zip code text into cardFields.setZipCode, guarded like the others; its round
		// trip back to the view is bit 0x2000, set when cardFields reports property 53.
		@Override
		public void onChange() {
			// Inverse of viewModel.cardFields.zipCode
			//         is viewModel.cardFields.setZipCode((java.lang.String) m)
			java.lang.String m
				= com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel.getStringWIthSelection(
				zipCodeEditText);
			// localize variables for thread safety
			// viewModel.cardFields != null
			boolean viewModelCardFieldsJavaLangObjectNull
				= false;
			// viewModel != null
			boolean viewModelJavaLangObjectNull
				= false;
			// viewModel.cardFields
			com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model.CreditCardFields
				viewModelCardFields = null;
			// viewModel
			com.aldedex.speedpassplus.ui.payment_method.add_credit_card.AddCreditCardViewModel
				viewModel = mViewModel;



			viewModelJavaLangObjectNull
				= (viewModel) != (null);
			if (viewModelJavaLangObjectNull) {


				viewModelCardFields
					= viewModel.getCardFields();

				viewModelCardFieldsJavaLangObjectNull
					= (viewModelCardFields) != (null);
				if (viewModelCardFieldsJavaLangObjectNull) {




					viewModelCardFields.setZipCode(((java.lang.String) (m)));
				}
			}
		}
	};
	/**
	 * One bit per tracked source: 0x1 zipCodeError, 0x2 stateError, 0x4 the cardFields object, 0x8
	 * cvvError, 0x10 cardNumberError, 0x20 cityError, 0x40 expiryDateError, 0x80 viewModel, 0x100
	 * to 0x2000 the cardNumber, expiryDate, cvv, city, state and zipCode properties, and 0x4000 a
	 * full refresh. Starting at -1 sets every bit, so hasPendingBindings reports true even before
	 * the constructor's invalidateAll runs. Read and written only inside synchronized(this).
	 */
	private long mDirtyFlags = -1L;

	public AddCreditCardFragmentBindingImpl(
		@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull
		android.view.View root) {
		// mapBindings walks the inflated root and fills an array of 17 views: slots 0 to 13 hold
		// views with bindings and 14 to 16 come from sViewsWithIds.
		this(bindingComponent, root, com.aldedex.speedpassplus.databinding.AddCreditCardFragmentBindingImpl
			.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
	}

	private AddCreditCardFragmentBindingImpl(
		androidx.databinding.DataBindingComponent bindingComponent, android.view.View root,
		Object[] bindings) {
		// 7 is the number of observable fields this binding can register, matching local ids 0 to
		// 6 handled in onFieldChange. Each cast must agree with the view type in the layout, or
		// construction fails with ClassCastException.
		super(bindingComponent, root, 7
			, (com.google.android.material.button.MaterialButton) bindings[16]
			, (com.google.android.material.textfield.TextInputEditText) bindings[2]
			, (com.aldedex.speedpassplus.widget.CustomTextInputLayout) bindings[1]
			, (com.google.android.material.textfield.TextInputEditText) bindings[8]
			, (com.aldedex.speedpassplus.widget.CustomTextInputLayout) bindings[7]
			, (com.google.android.material.textfield.TextInputEditText) bindings[6]
			, (com.aldedex.speedpassplus.widget.CustomTextInputLayout) bindings[5]
			, (com.google.android.material.textfield.TextInputEditText) bindings[4]
			, (com.aldedex.speedpassplus.widget.CustomTextInputLayout) bindings[3]
			, (android.widget.ImageButton) bindings[15]
			, (com.google.android.material.button.MaterialButton) bindings[13]
			, (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[10]
			, (com.aldedex.speedpassplus.widget.CustomTextInputLayout) bindings[9]
			, (android.widget.TextView) bindings[14]
			, (com.google.android.material.textfield.TextInputEditText) bindings[12]
			, (com.aldedex.speedpassplus.widget.CustomTextInputLayout) bindings[11]
			);
		// Tags on the bound views are reset to null after lookup; title, iconCamera and
		// cancelButton are found by id and keep whatever tag they had.
		this.cardNumberEditText.setTag(null);
		this.cardNumberTextInputLayout.setTag(null);
		this.cityEdiText.setTag(null);
		this.cityTextInputLayout.setTag(null);
		this.cvvEditText.setTag(null);
		this.cvvTextInputLayout.setTag(null);
		this.expiryDateEditText.setTag(null);
		this.expiryDateTextInputLayout.setTag(null);
		this.mboundView0 = (android.widget.ScrollView) bindings[0];
		this.mboundView0.setTag(null);
		this.saveButton.setTag(null);
		this.stateEditText.setTag(null);
		this.stateTextInputLayout.setTag(null);
		this.zipCodeEditText.setTag(null);
		this.zipCodeTextInputLayout.setTag(null);
		// Stores this binding on the root view so it can later be fetched from that view.
		setRootTag(root);
		// listeners
		mCallback19 = new com.aldedex.speedpassplus.generated.callback.OnClickListener(this, 1);
		// Marks everything dirty and schedules the first pass, so the views get their watchers and
		// click listener even if no view model is ever set.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs: bit 0x4000 alone forces every block in executeBindings,
			// since each mask there includes it, so any other pending bits add nothing.
			mDirtyFlags = 0x4000L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any set bit, including the -1 start value, counts as pending work; zero means the
			// views match the last pass.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Only variable id 51, viewModel, is accepted; any other id returns false so the caller
		// knows this layout has no such variable. A value of the wrong type throws
		// ClassCastException in the cast.
		boolean variableSet = true;
		// 51: viewModel
		if (51 == variableId) {
			setViewModel((com.aldedex.speedpassplus.ui.payment_method.add_credit_card.AddCreditCardViewModel)
				variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(
		@Nullable com.aldedex.speedpassplus.ui.payment_method.add_credit_card.AddCreditCardViewModel
			ViewModel) {
		// The field is written outside the lock and only the dirty bit is set under it. Bit 0x80
		// makes the next pass re-read the focus listeners and cardFields, and through cardFields
		// every text and error value, since all their masks include 0x80.
		this.mViewModel = ViewModel;
		synchronized (this) {
			mDirtyFlags |= 0x80L;
		}
		// Notifies observers of this binding that its viewModel property changed, then schedules a
		// pass rather than updating views at once.
		notifyPropertyChanged(com.aldedex.speedpassplus.BR.viewModel);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Routes a change from a registered observable by the local id it was registered under in
		// executeBindings; an unknown id returns false, meaning no rebind is needed.
		switch (localFieldId) {
			case 0:
				return onChangeViewModelCardFieldsZipCodeError((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
			case 1:
				return onChangeViewModelCardFieldsStateError((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
			case 2:
				return onChangeViewModelCardFields((com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model.CreditCardFields) object, fieldId);
			case 3:
				return onChangeViewModelCardFieldsCvvError((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
			case 4:
				return onChangeViewModelCardFieldsCardNumberError((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
			case 5:
				return onChangeViewModelCardFieldsCityError((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
			case 6:
				return onChangeViewModelCardFieldsExpiryDateError((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
		}
		return false;
	}

	private boolean onChangeViewModelCardFieldsZipCodeError(
		androidx.databinding.ObservableField<java.lang.Integer> ViewModelCardFieldsZipCodeError
			, int fieldId) {
		// fieldId 0 means the ObservableField's value as a whole changed; it sets bit 0x1 so both
		// the error read and setError on zipCodeTextInputLayout rerun. Any other id is ignored and
		// returns false.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelCardFieldsStateError(
		androidx.databinding.ObservableField<java.lang.Integer> ViewModelCardFieldsStateError
			, int fieldId) {
		// Same pattern for stateError, with bit 0x2 driving stateTextInputLayout.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelCardFields(
		com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model.CreditCardFields ViewModelCardFields
			, int fieldId) {
		// cardFields reports either a change of everything (fieldId 0, bit 0x4, which every
		// cardFields-based mask includes) or one property by its id. Example: a notification with
		// fieldId 12 sets 0x400, so only the blocks masked 0x4484 run, reading getCvv and calling
		// setText on cvvEditText. Ids not listed return false.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		} else if (fieldId == 6) {
			// cardNumber
			synchronized (this) {
				mDirtyFlags |= 0x100L;
			}
			return true;
		} else if (fieldId == 16) {
			// expiryDate
			synchronized (this) {
				mDirtyFlags |= 0x200L;
			}
			return true;
		} else if (fieldId == 12) {
			// cvv
			synchronized (this) {
				mDirtyFlags |= 0x400L;
			}
			return true;
		} else if (fieldId == 8) {
			// city
			synchronized (this) {
				mDirtyFlags |= 0x800L;
			}
			return true;
		} else if (fieldId == 46) {
			// state
			synchronized (this) {
				mDirtyFlags |= 0x1000L;
			}
			return true;
		} else if (fieldId == 53) {
			// zipCode
			synchronized (this) {
				mDirtyFlags |= 0x2000L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelCardFieldsCvvError(
		androidx.databinding.ObservableField<java.lang.Integer> ViewModelCardFieldsCvvError
			, int fieldId) {
		// A new cvvError value sets bit 0x8, which only the 0x408c blocks test.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelCardFieldsCardNumberError(
		androidx.databinding.ObservableField<java.lang.Integer> ViewModelCardFieldsCardNumberError
			, int fieldId) {
		// A new cardNumberError value sets bit 0x10 for the 0x4094 blocks.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelCardFieldsCityError(
		androidx.databinding.ObservableField<java.lang.Integer> ViewModelCardFieldsCityError
			, int fieldId) {
		// A new cityError value sets bit 0x20 for the 0x40a4 blocks.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelCardFieldsExpiryDateError(
		androidx.databinding.ObservableField<java.lang.Integer> ViewModelCardFieldsExpiryDateError
			, int fieldId) {
		// A new expiryDateError value sets bit 0x40 for the 0x40c4 blocks.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		// Takes and clears the pending bits under the lock, so bits set by another thread while
		// this pass runs are kept for the next pass instead of being lost.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// localize variables for thread safety
		// viewModel.zipCodeFocusChangeListener
		android.view.View.OnFocusChangeListener viewModelZipCodeFocusChangeListener = null;
		// viewModel.cardFields.zipCodeError.get()
		java.lang.Integer viewModelCardFieldsZipCodeErrorValue
			= null;
		// viewModel.cardFields
		com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model.CreditCardFields
			viewModelCardFields = null;
		// viewModel.cardFields.stateError
		androidx.databinding.ObservableField<java.lang.Integer>
			viewModelCardFieldsStateError = null;
		// viewModel.cardFields.cardNumber
		java.lang.String viewModelCardFieldsCardNumber
			= null;
		// viewModel.cardFields.stateError.get()
		java.lang.Integer viewModelCardFieldsStateErrorValue
			= null;
		// viewModel.cvvFocusChangeListener
		android.view.View.OnFocusChangeListener viewModelCVVFocusChangeListener = null;
		// viewModel.cardFields.cvv
		java.lang.String viewModelCardFieldsCvv
			= null;
		// viewModel.cardFields.cvvError
		androidx.databinding.ObservableField<java.lang.Integer>
			viewModelCardFieldsCvvError = null;
		// viewModel.cardFields.cvvError.get()
		java.lang.Integer viewModelCardFieldsCvvErrorValue
			= null;
		// viewModel.cardFields.zipCode
		java.lang.String viewModelCardFieldsZipCode
			= null;
		// viewModel.cardFields.cardNumberError.get()
		java.lang.Integer viewModelCardFieldsCardNumberErrorValue
			= null;
		// viewModel
		com.aldedex.speedpassplus.ui.payment_method.add_credit_card.AddCreditCardViewModel
			viewModel = mViewModel;
		// viewModel.cardFields.state
		java.lang.String viewModelCardFieldsState
			= null;
		// viewModel.cardFields.city
		java.lang.String viewModelCardFieldsCity
			= null;
		// viewModel.cardFields.cardNumberError
		androidx.databinding.ObservableField<java.lang.Integer>
			viewModelCardFieldsCardNumberError = null;
		// viewModel.cardFields.expiryDate
		java.lang.String viewModelCardFieldsExpiryDate
			= null;
		// viewModel.cardFields.zipCodeError
		androidx.databinding.ObservableField<java.lang.Integer>
			viewModelCardFieldsZipCodeError = null;
		// viewModel.cardFields.cityError.get()
		java.lang.Integer viewModelCardFieldsCityErrorValue
			= null;
		// viewModel.expiryDateFocusChangeListener
		android.view.View.OnFocusChangeListener
			viewModelExpiryDateFocusChangeListener = null;
		// viewModel.cardFields.cityError
		androidx.databinding.ObservableField<java.lang.Integer> viewModelCardFieldsCityError = null;
		// viewModel.cardNumberFocusChangeListener
		android.view.View.OnFocusChangeListener viewModelCardNumberFocusChangeListener = null;
		// viewModel.cityFocusChangeListener
		android.view.View.OnFocusChangeListener viewModelCityFocusChangeListener = null;
		// viewModel.cardFields.expiryDateError.get()
		java.lang.Integer viewModelCardFieldsExpiryDateErrorValue
			= null;
		// viewModel.cardFields.expiryDateError
		androidx.databinding.ObservableField<java.lang.Integer>
			viewModelCardFieldsExpiryDateError = null;

		// 0x7fff covers all fifteen bits; with none set nothing is read, and every block further
		// down tests bits inside this mask, so it does nothing either.
		if ((dirtyFlags & 0x7fffL) != 0) {


			// Focus listeners depend only on the view model itself, so they are read on a full
			// refresh or a new view model; with a null view model they stay null and are bound as
			// null.
			if ((dirtyFlags & 0x4080L) != 0) {

				if (viewModel != null) {
					// read viewModel.zipCodeFocusChangeListener
					viewModelZipCodeFocusChangeListener = viewModel.getZipCodeFocusChangeListener();
					// read viewModel.cvvFocusChangeListener
					viewModelCVVFocusChangeListener = viewModel.getCVVFocusChangeListener();
					// read viewModel.cardNumberFocusChangeListener
					viewModelCardNumberFocusChangeListener =
						viewModel.getCardNumberFocusChangeListener();
					// read viewModel.expiryDateFocusChangeListener
					viewModelExpiryDateFocusChangeListener =
						viewModel.getExpiryDateFocusChangeListener();
					// read viewModel.cityFocusChangeListener
					viewModelCityFocusChangeListener = viewModel.getCityFocusChangeListener();
				}
			}
			// cardFields is read on every pass with any bit set, because every later read hangs
			// off it.
			if (viewModel != null) {
				// read viewModel.cardFields
				viewModelCardFields = viewModel.getCardFields();
			}


			// Registers cardFields as local id 2 so its property changes reach
			// onChangeViewModelCardFields; a different object replaces the old registration and
			// null removes it.
			updateRegistration(2, viewModelCardFields);


			// Mask 0x4085 means full refresh, new view model, new cardFields or a zipCodeError
			// change. The ObservableField is registered as id 0 before its value is read, so a
			// later set on it marks bit 0x1.
			if ((dirtyFlags & 0x4085L) != 0) {

				if (viewModelCardFields != null) {
					// read viewModel.cardFields.zipCodeError
					viewModelCardFieldsZipCodeError = viewModelCardFields.getZipCodeError();
				}
				updateRegistration(0, viewModelCardFieldsZipCodeError);


				if (viewModelCardFieldsZipCodeError != null) {
					// read viewModel.cardFields.zipCodeError.get()
					viewModelCardFieldsZipCodeErrorValue = viewModelCardFieldsZipCodeError.get();
				}
			}

			// stateError follows the same steps under mask 0x4086, registered as id 1.
			if ((dirtyFlags & 0x4086L) != 0) {

				if (viewModelCardFields != null) {
					// read viewModel.cardFields.stateError
					viewModelCardFieldsStateError = viewModelCardFields.getStateError();
				}
				updateRegistration(1, viewModelCardFieldsStateError);


				if (viewModelCardFieldsStateError != null) {
					// read viewModel.cardFields.stateError.get()
					viewModelCardFieldsStateErrorValue = viewModelCardFieldsStateError.get();
				}
			}

			// The plain String properties are only read, never registered; their changes arrive as
			// cardFields notifications mapped to bits 0x100 to 0x2000.
			if ((dirtyFlags & 0x4184L) != 0) {

				if (viewModelCardFields != null) {
					// read viewModel.cardFields.cardNumber
					viewModelCardFieldsCardNumber = viewModelCardFields.getCardNumber();
				}
			}

			if ((dirtyFlags & 0x4484L) != 0) {

				if (viewModelCardFields != null) {
					// read viewModel.cardFields.cvv
					viewModelCardFieldsCvv = viewModelCardFields.getCvv();
				}
			}

			// cvvError under mask 0x408c, registered as id 3.
			if ((dirtyFlags & 0x408cL) != 0) {

				if (viewModelCardFields != null) {
					// read viewModel.cardFields.cvvError
					viewModelCardFieldsCvvError = viewModelCardFields.getCvvError();
				}
				updateRegistration(3, viewModelCardFieldsCvvError);


				if (viewModelCardFieldsCvvError != null) {
					// read viewModel.cardFields.cvvError.get()
					viewModelCardFieldsCvvErrorValue = viewModelCardFieldsCvvError.get();
				}
			}

			// zipCode under mask 0x6084: bit 0x2000 from property 53, plus the full refresh, view
			// model and cardFields bits.
			if ((dirtyFlags & 0x6084L) != 0) {

				if (viewModelCardFields != null) {
					// read viewModel.cardFields.zipCode
					viewModelCardFieldsZipCode = viewModelCardFields.getZipCode();
				}
			}

			// cardNumberError under mask 0x4094, registered as id 4.
			if ((dirtyFlags & 0x4094L) != 0) {

				if (viewModelCardFields != null) {
					// read viewModel.cardFields.cardNumberError
					viewModelCardFieldsCardNumberError = viewModelCardFields.getCardNumberError();
				}
				updateRegistration(4, viewModelCardFieldsCardNumberError);


				if (viewModelCardFieldsCardNumberError != null) {
					// read viewModel.cardFields.cardNumberError.get()
					viewModelCardFieldsCardNumberErrorValue =
						viewModelCardFieldsCardNumberError.get();
				}
			}

			if ((dirtyFlags & 0x5084L) != 0) {

				if (viewModelCardFields != null) {
					// read viewModel.cardFields.state
					viewModelCardFieldsState = viewModelCardFields.getState();
				}
			}

			if ((dirtyFlags & 0x4884L) != 0) {

				if (viewModelCardFields != null) {
					// read viewModel.cardFields.city
					viewModelCardFieldsCity = viewModelCardFields.getCity();
				}
			}

			if ((dirtyFlags & 0x4284L) != 0) {

				if (viewModelCardFields != null) {
					// read viewModel.cardFields.expiryDate
					viewModelCardFieldsExpiryDate = viewModelCardFields.getExpiryDate();
				}
			}

			// cityError under mask 0x40a4, registered as id 5.
			if ((dirtyFlags & 0x40a4L) != 0) {

				if (viewModelCardFields != null) {
					// read viewModel.cardFields.cityError
					viewModelCardFieldsCityError = viewModelCardFields.getCityError();
				}
				updateRegistration(5, viewModelCardFieldsCityError);


				if (viewModelCardFieldsCityError != null) {
					// read viewModel.cardFields.cityError.get()
					viewModelCardFieldsCityErrorValue = viewModelCardFieldsCityError.get();
				}
			}

			// expiryDateError under mask 0x40c4, registered as id 6, the last of the seven ids
			// matching the 7 given to the superclass.
			if ((dirtyFlags & 0x40c4L) != 0) {

				if (viewModelCardFields != null) {
					// read viewModel.cardFields.expiryDateError
					viewModelCardFieldsExpiryDateError = viewModelCardFields.getExpiryDateError();
				}
				updateRegistration(6, viewModelCardFieldsExpiryDateError);


				if (viewModelCardFieldsExpiryDateError != null) {
					// read viewModel.cardFields.expiryDateError.get()
					viewModelCardFieldsExpiryDateErrorValue =
						viewModelCardFieldsExpiryDateError.get();
				}
			}
		}
		// All writes to views come after all reads. TextViewBindingAdapter.setText leaves the view
		// alone when its text already matches, so a value just written back by an inverse listener
		// does not loop back through the text watcher.
		if ((dirtyFlags & 0x4184L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter
				.setText(this.cardNumberEditText, viewModelCardFieldsCardNumber);
		}
		// Focus listeners go to five fields through ChangePasswordViewModel.bindFocusChange; the
		// state field is left out.
		if ((dirtyFlags & 0x4080L) != 0) {

			com.aldedex.speedpassplus.ui.login.changepassword.ChangePasswordViewModel.bindFocusChange(
				this.cardNumberEditText, viewModelCardNumberFocusChangeListener);
			com.aldedex.speedpassplus.ui.login.changepassword.ChangePasswordViewModel.bindFocusChange(
				this.cityEdiText, viewModelCityFocusChangeListener);
			com.aldedex.speedpassplus.ui.login.changepassword.ChangePasswordViewModel.bindFocusChange(
				this.cvvEditText, viewModelCVVFocusChangeListener);
			com.aldedex.speedpassplus.ui.login.changepassword.ChangePasswordViewModel.bindFocusChange(
				this.expiryDateEditText, viewModelExpiryDateFocusChangeListener);
			com.aldedex.speedpassplus.ui.login.changepassword.ChangePasswordViewModel.bindFocusChange(
				this.zipCodeEditText, viewModelZipCodeFocusChangeListener);
		}
		// Runs only when 0x4000 is set, as after construction or a later invalidateAll: the text
		// watchers, the letters-only setting on the city field and the save click listener need no
		// view model values, because the listeners read mViewModel when they fire.
		if ((dirtyFlags & 0x4000L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter
				.setTextWatcher(this.cardNumberEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, cardNumberEditTextandroidTextAttrChanged);
			com.aldedex.speedpassplus.util.BindingAdaptersKt
				.setLettersOnly(this.cityEdiText, true);
			androidx.databinding.adapters.TextViewBindingAdapter
				.setTextWatcher(this.cityEdiText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, cityEdiTextandroidTextAttrChanged);
			androidx.databinding.adapters.TextViewBindingAdapter
				.setTextWatcher(this.cvvEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, cvvEditTextandroidTextAttrChanged);
			androidx.databinding.adapters.TextViewBindingAdapter
				.setTextWatcher(this.expiryDateEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, expiryDateEditTextandroidTextAttrChanged);
			// The save button always gets the single callback built in the constructor, so a
			// repeated full refresh reattaches the same object.
			this.saveButton.setOnClickListener(mCallback19);
			androidx.databinding.adapters.TextViewBindingAdapter
				.setTextWatcher(this.stateEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, stateEditTextandroidTextAttrChanged);
			androidx.databinding.adapters.TextViewBindingAdapter
				.setTextWatcher(this.zipCodeEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, zipCodeEditTextandroidTextAttrChanged);
		}
		// A null Integer reaches setError when the view model, cardFields or the error field is
		// null, or when the field holds no value.
		if ((dirtyFlags & 0x4094L) != 0) {

			com.aldedex.speedpassplus.util.BindingAdaptersKt
				.setError(this.cardNumberTextInputLayout, viewModelCardFieldsCardNumberErrorValue);
		}
		if ((dirtyFlags & 0x4884L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter
				.setText(this.cityEdiText, viewModelCardFieldsCity);
		}
		if ((dirtyFlags & 0x40a4L) != 0) {

			com.aldedex.speedpassplus.util.BindingAdaptersKt
				.setError(this.cityTextInputLayout, viewModelCardFieldsCityErrorValue);
		}
		if ((dirtyFlags & 0x4484L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter
				.setText(this.cvvEditText, viewModelCardFieldsCvv);
		}
		if ((dirtyFlags & 0x408cL) != 0) {

			com.aldedex.speedpassplus.util.BindingAdaptersKt
				.setError(this.cvvTextInputLayout, viewModelCardFieldsCvvErrorValue);
		}
		if ((dirtyFlags & 0x4284L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter
				.setText(this.expiryDateEditText, viewModelCardFieldsExpiryDate);
		}
		if ((dirtyFlags & 0x40c4L) != 0) {

			com.aldedex.speedpassplus.util.BindingAdaptersKt
				.setError(this.expiryDateTextInputLayout, viewModelCardFieldsExpiryDateErrorValue);
		}
		if ((dirtyFlags & 0x5084L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter
				.setText(this.stateEditText, viewModelCardFieldsState);
		}
		if ((dirtyFlags & 0x4086L) != 0) {

			com.aldedex.speedpassplus.util.BindingAdaptersKt
				.setError(this.stateTextInputLayout, viewModelCardFieldsStateErrorValue);
		}
		if ((dirtyFlags & 0x6084L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter
				.setText(this.zipCodeEditText, viewModelCardFieldsZipCode);
		}
		if ((dirtyFlags & 0x4085L) != 0) {

			com.aldedex.speedpassplus.util.BindingAdaptersKt
				.setError(this.zipCodeTextInputLayout, viewModelCardFieldsZipCodeErrorValue);
		}
	}

	/**
	 * Handles the save button's click. sourceId is not checked because mCallback19, with id 1, is
	 * the only callback this binding creates; the click does nothing when no view model is set.
	 */
	@Override
	public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
		// localize variables for thread safety
		// viewModel != null
		boolean viewModelJavaLangObjectNull
			= false;
		// viewModel
		com.aldedex.speedpassplus.ui.payment_method.add_credit_card.AddCreditCardViewModel
			viewModel = mViewModel;

		viewModelJavaLangObjectNull
			= (viewModel) != (null);
		if (viewModelJavaLangObjectNull) {


			viewModel.onSaveButtonClick();
		}
	}
}
