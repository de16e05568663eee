/*
 * Holds one process-wide presenter factory, which getInstance creates lazily as a
 * DefaultMyProjectsViewPresenterFactory unless setInstance has supplied another.
 */
package com.norrino.consumer.myprojects.factory;

import com.norrino.consumer.myprojects.MyProjectsView;
import com.norrino.consumer.myprojects.MyProjectsViewPresenter;

/**
 * Factory to return a presenter object given the myProjectsView.
 */
public interface MyProjectsViewPresenterFactory {

    public MyProjectsViewPresenter createMyProjectsViewPresenter(MyProjectsView myProjectsView);

    class Holder {

        private static MyProjectsViewPresenterFactory instance;

        public static MyProjectsViewPresenterFactory getInstance(){
            if(instance == null){
                instance = new DefaultMyProjectsViewPresenterFactory();
            }
            return instance;
        }

        /**
         * Replaces the shared factory; passing null makes the next getInstance build a new
         * default.
         */
        public static void setInstance(MyProjectsViewPresenterFactory myProjectsViewPresenterFactory){
            instance = myProjectsViewPresenterFactory;
        }
    }
}
