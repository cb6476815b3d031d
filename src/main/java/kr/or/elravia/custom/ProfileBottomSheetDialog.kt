/*
 * Bottom sheet with camera, picture and basic image buttons; each click forwards to
 * OnProfilePickListener and then dismisses the sheet. The listener comes from the secondary
 * constructor or, when the fragment is re-created through the no-argument constructor, is resolved
 * in onAttach before onCreateView wires the buttons.
 */
package kr.or.elravia.custom

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kr.or.elravia.contract.OnProfilePickListener
import kr.or.elravia.databinding.ProfileBottomSheetLayoutBinding

class ProfileBottomSheetDialog() : BottomSheetDialogFragment() {
    private lateinit var onProfilePickListener : OnProfilePickListener

    constructor(onProfilePickListener : OnProfilePickListener) : this() {
        this.onProfilePickListener = onProfilePickListener
    }

    /**
     * When the system re-creates the sheet through the empty constructor, the listener is the
     * screen or fragment beside it that picks profiles.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A listener supplied through the constructor is kept; only a missing one is looked up.
        if (!::onProfilePickListener.isInitialized)
            // The first fragment in the parent manager that implements the interface is used,
            // otherwise the host context; if neither implements it, the cast throws
            // ClassCastException.
            onProfilePickListener = (parentFragmentManager.fragments.firstOrNull { it is OnProfilePickListener } ?: context) as OnProfilePickListener
    }

    lateinit var binding : ProfileBottomSheetLayoutBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProfileBottomSheetLayoutBinding.inflate(inflater, container, false)

        binding.camera.setOnClickListener {
            onProfilePickListener.onCameraClick()
            dismiss()
        }
        binding.picture.setOnClickListener {
            onProfilePickListener.onPictureClick()
            dismiss()
        }
        binding.basicImage.setOnClickListener {
            onProfilePickListener.onBasicClick()
            dismiss()
        }
        return binding.root
    }
}
