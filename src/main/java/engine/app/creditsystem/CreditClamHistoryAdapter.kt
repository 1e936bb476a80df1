/*
 * Wires a RecyclerView adapter for credit history rows to an inflated item layout, and defines a
 * DiffUtil callback for comparing lists. As written, the adapter reports zero items and the
 * callback reports two empty lists.
 */
package engine.app.creditsystem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.pnd.adshandler.databinding.CreditExpiredHistoryItemViewBinding

class CreditClamHistoryAdapter
    : RecyclerView.Adapter<CreditClamHistoryAdapter.PurchaseViewHolder>() {

    // Holds only the root view; the binding object is not kept.
    class PurchaseViewHolder(view: View) :RecyclerView.ViewHolder(view){

    }


    override fun onBindViewHolder(holder: PurchaseViewHolder, position: Int) {

    }

    override fun getItemCount(): Int {

        return 0
    }

    // Passing false leaves attaching the row to RecyclerView, which adds the view to the parent
    // itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurchaseViewHolder {

        val binding = CreditExpiredHistoryItemViewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
        return PurchaseViewHolder(
                binding.root
        )
    }


    // With both list sizes zero, a diff run on this callback yields no changes.
    class CreditClaimDiffCallback : DiffUtil.Callback() {


        override fun getOldListSize(): Int {
            return 0
        }

        override fun getNewListSize(): Int {

            return 0
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {

            return false
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {

            return false
        }
    }
}
