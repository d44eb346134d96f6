/*
 * Loads one page of transaction records from the repository by page number. Its items are the
 * TransactionDetInfo rows that TransactionDetAdapter draws.
 */
package com.chat.dukou.ui.mine.viewmodel;

import android.app.Application;

import com.chat.dukou.base.viewmodel.BaseViewModel;
import com.chat.dukou.data.ListInfo;
import com.chat.dukou.data.TransactionDetInfo;

import androidx.lifecycle.MutableLiveData;

public class TransactionDetModel extends BaseViewModel {

    public TransactionDetModel(Application application) {
        super(application);
    }

    public MutableLiveData<ListInfo<TransactionDetInfo>> getTransactionList(int page){
        return dataRepository.getTransactions(page);
    }
}
